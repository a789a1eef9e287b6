package unnamed;

import android.content.Intent;

import app.jalvero.android.YoWidgetConfiguration;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The widget setup screen (kind 0): the "choose" title, one row per friend a widget can send to,
 * checked when chosen, and a button that saves the chosen friends and the signed-in account for
 * the widget (WidgetSaveAction). The chosen friends start as the ones the widget has now.
 */
public final class WidgetSetup implements Function2<Object, Object, Object> {
    public final byte kind;

    public AccountRecovery container;

    public int appWidgetId;

    public YoWidgetConfiguration activity;

    public WidgetId widgetId;

    public Intent resultIntent;

    public WidgetSetup(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object c, Object changed) {
        Composer composer = (Composer) c;
        AppState state = (AppState) container.viewModel.state.getValue();
        String account = container.getClient() == null ? null : container.getClient().userId();
        // Both states are remembered, so a recomposition keeps the choice and the saving flag.
        Object saving = composer.rememberedValue();
        if (saving == EmptyMarker.INSTANCE) {
            saving = MutableStateFactory.create(false);
            composer.updateRememberedValue(saving);
        }
        Object chosen = composer.rememberedValue();
        if (chosen == EmptyMarker.INSTANCE) {
            chosen = MutableStateFactory.create(TextImages.loadFriends(appWidgetId, activity, account));
            composer.updateRememberedValue(chosen);
        }
        t23 friends = (t23) chosen;
        new ComposeContentLambda((byte) 11).invoke(composer, 0);
        Iterator it = TextImages.filterActive(state).iterator();
        while (it.hasNext()) {
            Friend friend = (Friend) it.next();
            UiNode row = composer.emit();
            row.text = TextImages.buildKey(friend);
            row.checked = ((List) friends.getValue()).contains(friend.key);
            row.onClick = () -> {
                // A click adds the friend to the choice, or takes it out.
                List next = new ArrayList((List) friends.getValue());
                if (!next.remove(friend.key)) next.add(friend.key);
                friends.setValue(next);
                return Unit.INSTANCE;
            };
        }
        UiNode save = composer.emit();
        save.text = activity.getString(android.R.string.ok);
        // While the save runs, the button takes no more clicks.
        if (!(Boolean) ((t23) saving).getValue()) {
            WidgetSaveAction action = new WidgetSaveAction();
            action.configuration = activity;
            action.saving = (t23) saving;
            action.appWidgetId = appWidgetId;
            action.accountId = account;
            action.friends = friends;
            action.intent = resultIntent;
            save.onClick = () -> action.a();
        }
        return Unit.INSTANCE;
    }
}
