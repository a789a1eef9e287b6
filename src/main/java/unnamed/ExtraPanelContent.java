/*
 * The panel lists each waiting sender by initials inside one clickable layout node. g turns each
 * sender in state.incoming into an initial, builds a modifier that handles click and long click,
 * emits or reuses the node, and renders the avatars inside it. rightHanded decides which side gets
 * the 20 of padding.
 */
package unnamed;

import android.content.res.Resources;

import java.util.ArrayList;

import uniffi.yo.ListSender;

/**
 * A row's incoming panel (kind 1): the initials of who sent the waiting arrivals, at the row's
 * outer edge (mirrored left-handed). A click runs the row's extra action, a long click hands the
 * senders to its extra-item action.
 */
public final class ExtraPanelContent implements yo1 {
    public final byte kind;
    public boolean rightHanded;
    public ContactEntry contact;
    public MutableValue extraAction;
    public MutableValue extraItemAction;
    public Resources resources;
    public ListRowState state;

    public ExtraPanelContent(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object g(Object composer, Object changed) {
        Composer c = (Composer) composer;
        ArrayList<String> initials = new ArrayList<>();
        for (Object sender : state.incoming) {
            String name = ((ListSender) sender).getName();
            // This takes the first code point rather than the first char, so a name that starts
            // with a surrogate pair keeps both halves. An empty name shows "?".
            initials.add(name.isEmpty() ? "?" : name.substring(0, name.offsetByCodePoints(0, 1)));
        }
        io1 onClick = () -> {
            // The action is read when the click happens, not at composition, so a later change
            // applies. A null action does nothing.
            Object action = extraAction.getValue();
            return action == null ? kotlin.Unit.INSTANCE : ((kotlin.jvm.functions.Function0) action).invoke();
        };
        io1 onLongClick = () -> {
            Object action = extraItemAction.getValue();
            return action == null ? kotlin.Unit.INSTANCE : ((kotlin.jvm.functions.Function1) action).invoke(state.incoming);
        };
        Modifier2 panel = UiHelpers.combinedClickable(EmptyModifier.INSTANCE, null, null, true, contact.name,
                Roles.role(0), null, onLongClick, onClick, 0);
        c.startReusableNode();
        // A new node is created only on first insertion; recompositions reuse the existing one.
        if (c.inserting) {
            c.createNode(LayoutNodes.FACTORY);
        } else {
            c.useNode();
        }
        Updaters.set(MediaHelper.SET_MODIFIER, c, ComposeUtils.materialize(c, panel));
        YoListKt.renderAvatars(initials, EmptyModifier.INSTANCE, rightHanded ? 0 : 20, rightHanded ? 20 : 0, c, 0);
        // This closes the node opened by startReusableNode.
        c.endGroup(true);
        return kotlin.Unit.INSTANCE;
    }
}
