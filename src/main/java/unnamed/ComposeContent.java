/*
 * Holds one of several composable content blocks, chosen by kind. When invoked with a Session and
 * change flags, each block casts the five Object fields to its own types. Kind 0 shows a rename
 * text field or a confirmation message, depending on the dialog mode. Kinds 1 and 4 forward to
 * other composables. Kind 2 emits a box node with page content and spacing, and kind 3 emits a
 * column with a horizontal grid of search items. Any other kind shows an error alert dialog.
 * Groups opened with startGroup must be closed in the same nesting order on every path, and
 * remembered values are rebuilt only when they are missing or their input changed. Only kind 0 (the
 * list bar's dialog text, see ListBarDialog) stays here; the others, which no built file constructs,
 * are in ComposeContent.lib.java.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import app.jalvero.android.floss.R;

import java.lang.invoke.VarHandle;
import java.util.List;
import kotlin.Unit;

public final class ComposeContent implements ConversationEvent {
    /**
     * Picks the branch in invoke: 0 to 4 are the named cases, and any other value falls through to
     * the error dialog.
     */
    public final byte kind;
    public Object owner;
    public Object state;
    public Object resources;
    public Object flag;
    public Object context;


    @Override
    public final Object invoke(Object first, Object second) {
        byte selected = this.kind;
        EmptyMarker empty = ComposerDefaults.EMPTY;
        Unit unit = Unit.INSTANCE;
        switch(selected) {
            case 0: {
                DialogMode mode = (DialogMode)this.owner;
                Resources resources = (Resources)this.resources;
                Friend member = (Friend)this.context;
                MutableValue nameState = (MutableValue)this.state;
                ObservableValue blockTooState = (MutableValue)this.flag;
                Session session = (Session)first;
                int changed = (Integer)second;
                // Passes bit 0 of changed and whether the low two bits differ from 2, so changed =
                // 2 passes 0 and false. When shouldExecute declines, the whole group is skipped
                // with skipToGroupEnd.
                if(session.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    if(mode == DialogMode.RENAME) {
                        session.startGroup(1571221035);
                        String value = (String)nameState.getValue();
                        // The setter is built once, on the first composition, and stored in the
                        // slot. Later recompositions reuse the same callback for nameState.
                        Object remembered = session.rememberedValue();
                        if(remembered == empty) {
                            ContactsListState setter = new ContactsListState(((byte)14));
                            remembered = setter;
                            setter.captured = (t23)nameState;
                            VarHandle.storeStoreFence();
                            session.updateRememberedValue(remembered);
                        }
                        Action1 onValueChange = (Action1)remembered;
                        ComposableBlock label = CachedLambdas.renameFieldLabel;
                        // The label block is kept in a static field and built only on first use,
                        // so every dialog instance shares it.
                        if(label == null) {
                            LabelLambda labelContent = new LabelLambda(((byte)24));
                            label = CachedLambdas.renameFieldLabel = new ComposableBlock(1628770898, false, labelContent);
                        }
                        UiBuilders.textField(value, onValueChange, null, false, null, label, null, null, null, null, null, true, 0, 0, null,
                                null, session, 1572912, 12582912, 8257468);
                        session.endGroup(false);
                    } else {
                        session.startGroup(1713258356);
                        String message;
                        // Compiled enum switch; case 3 has its own message, every other mode shares the default one.
                        switch(DialogModeSwitch.$SwitchMap$unnamed$DialogMode[mode.ordinal()]) {
                            case 3:
                                session.startGroup(1713260146);
                                message = StringResources.get(R.string.ui_you_won_t_get_its_yos_any_more_a_member_can_add_you_again, session);
                                session.endGroup(false);
                                break;
                            default: {
                                session.startGroup(1713263855);
                                // In the default case, blockTooState chooses the text. When it is
                                // true, an empty group is opened and closed and the member's
                                // display name is formatted through Resources. Otherwise the fixed
                                // resource string is read inside its own group.
                                if((Boolean)blockTooState.getValue()) {
                                    session.startGroup(1713264327);
                                    session.endGroup(false);
                                    message = resources.getString(R.string.block_too, member.getDisplayName());
                                } else {
                                    session.startGroup(1713265901);
                                    message = StringResources.get(R.string.ui_you_won_t_get_their_yos_unblock_them_in_your_profile,
                                            session);
                                    session.endGroup(false);
                                }
                                session.endGroup(false);
                                break;
                            }
                        }
                        // Both mode paths end here, with the chosen message rendered as text
                        // inside the outer group.
                        TextComposables.text(message, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, session, 0, 0,
                                262142);
                        session.endGroup(false);
                    }
                } else {
                    session.skipToGroupEnd();
                }
                return unit;
            }
        }
        return unit;
    }

    /**
     * The Object fields stay null until the caller assigns the ones its branch casts.
     */
    public ComposeContent(byte kind) {
        super();
        this.kind = kind;
    }
}
