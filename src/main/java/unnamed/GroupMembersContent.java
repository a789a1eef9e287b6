/*
 * Builds a group-creation screen: a top bar, a padded column with a name field, an invite field,
 * an optional failure line, and a list section. The list holds the own entry followed by one
 * checkable row per contact. Typed text flows back into nameState and inviteState through
 * remembered updaters. Keyboard actions and row toggles reach the controller through handlers that
 * are remembered and rebuilt only when the controller or the contact id changes. All public fields
 * must be set before f runs, and a true busyState disables both fields and every contact row.
 */
package unnamed;

import app.jalvero.android.floss.R;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Set;

/**
 * Every field is read by f on each pass, so a field changed later only shows on the next pass.
 */
public final class GroupMembersContent implements ap1 {
    public io1 onClose;
    /**
     * Read as a Boolean and also handed to the navigation icon; while true, both text fields and
     * all contact rows are disabled.
     */
    public t23 busyState;
    public io1 onConfirm;
    public boolean isEnabled;
    public GroupController controller;
    public AppState group;
    /**
     * Each element is cast to Contact, and a contact whose id is null aborts the whole pass.
     */
    public ArrayList members;
    public t23 nameState;
    public t23 inviteState;
    public t23 failureState;
    /**
     * Holds the Set of chosen contact ids; its size drives the header count and the selection cap.
     */
    public t23 selectedIds;

    @Override
    public final Object f(final Object scopeArg, final Object composerArg, final Object changedArg) {
        final bq1 composer = (bq1) composerArg;
        final int changed = (Integer) changedArg;
        // The low bit of changed and whether its 0x11 bits differ from 16 are passed in; for
        // example, changed = 17 gives (1, true), while changed = 16 gives (0, false) and leads to
        // composer.W() instead.
        if (composer.T(changed & 1, (changed & 0x11) != 16)) {
            final w25 barColors = x25.b(composer);
            final bg1 barInsets = new bg1();
            final li0 title = GroupScreenLambdas.title;
            final NavigationIconContent navigation = new NavigationIconContent((byte) 11);
            navigation.onClick = this.onClose;
            navigation.busyState = this.busyState;
            // Keeps the two field stores ahead of any later store that publishes the object, so a
            // reader never sees it half filled.
            VarHandle.storeStoreFence();
            final li0 navigationIcon = tv.M(-1454915467, navigation, composer);
            final ActionsContent actions = new ActionsContent((byte) 1);
            actions.onClick = this.onConfirm;
            actions.enabled = this.isEnabled;
            VarHandle.storeStoreFence();
            ri.a(title, null, navigationIcon, tv.M(212404588, actions, composer), 0.0F, barInsets, barColors, null, composer, 3462, 402);
            final nf1 fillWidth = ei4.a;
            final jy2 columnModifier = cu3.L(cu3.J(pb0.U(fillWidth, pb0.K(composer)), 16.0F, 0.0F, 2), 0.0F, 0.0F, 0.0F, 8.0F, 7);
            final kg0 measurePolicy = jg0.a(o65.c, j4.o0, composer, 0);
            final int keyHash = Long.hashCode(composer.U);
            final nh3 locals = composer.l();
            final jy2 materialized = vp2.c0(composer, columnModifier);
            // Opens the column node that composer.p(true) near the end closes; everything emitted
            // until then lands inside it.
            composer.h0();
            if (composer.T) {
                composer.k(ce2.S0);
            } else {
                composer.q0();
            }
            xc2.L(j4.E0, composer, measurePolicy);
            xc2.L(j4.D0, composer, locals);
            final Integer boxedKeyHash = keyHash;
            xc2.L(j4.F0, composer, boxedKeyHash);
            xc2.G(composer);
            xc2.L(j4.C0, composer, materialized);
            final ao4 themeLocal = er2.a;
            final bx4 fieldColors = rm4.v(((cr2) composer.j(themeLocal)).a.D, ((cr2) composer.j(themeLocal)).a.D, ((cr2) composer.j(themeLocal)).a.D, composer, 2147469199);

            // first text field
            final String name = (String) this.nameState.getValue();
            // Recomputed for each field from busyState, so both fields flip together.
            final boolean nameEnabled = !(Boolean) this.busyState.getValue();
            final a44 nameStyle = ((cr2) composer.j(themeLocal)).c.d;
            final lc2 nameKeyboard = new lc2(7, 119);
            final boolean controllerChanged = composer.h(this.controller);
            Object nextHandler = composer.Q();
            final mz empty = pj0.a;
            // The handler is rebuilt when the controller changes, so it never keeps calling a
            // replaced controller; otherwise the remembered one is reused.
            if (controllerChanged || nextHandler == empty) {
                final ImeActionHandler handler = new ImeActionHandler((byte) 0);
                nextHandler = handler;
                handler.controller = this.controller;
                VarHandle.storeStoreFence();
                composer.n0(nextHandler);
            }
            // The name handler goes in the first handler slot, while the invite handler goes in
            // the third (see the second jc2).
            final jc2 nameActions = new jc2((ko1) nextHandler, null, null, 62);
            Object nameChange = composer.Q();
            // Created only while the slot is empty, so the updater keeps the nameState it first
            // captured.
            if (nameChange == empty) {
                final TextStateUpdater updater = new TextStateUpdater((byte) 7);
                nameChange = updater;
                updater.state = this.nameState;
                VarHandle.storeStoreFence();
                composer.n0(nameChange);
            }
            d82.c(name, (ko1) nameChange, fillWidth, nameEnabled, null, GroupScreenLambdas.nameLabel, null, null, nameKeyboard, nameActions, true, 0, 0, nameStyle, fieldColors, composer, 12583344, 1867632);

            // second text field
            final String invite = (String) this.inviteState.getValue();
            final jy2 inviteModifier = cu3.L(fillWidth, 0.0F, 12.0F, 0.0F, 20.0F, 5);
            final boolean inviteEnabled = !(Boolean) this.busyState.getValue();
            final a44 inviteStyle = c44.a;
            final lc2 inviteKeyboard = new lc2(3, 119);
            final boolean controllerChangedAgain = composer.h(this.controller);
            Object doneHandler = composer.Q();
            if (controllerChangedAgain || doneHandler == empty) {
                final ImeActionHandler handler = new ImeActionHandler((byte) 1);
                doneHandler = handler;
                handler.controller = this.controller;
                VarHandle.storeStoreFence();
                composer.n0(doneHandler);
            }
            final jc2 inviteActions = new jc2(null, null, (ko1) doneHandler, 47);
            Object inviteChange = composer.Q();
            if (inviteChange == empty) {
                final TextStateUpdater updater = new TextStateUpdater((byte) 8);
                inviteChange = updater;
                updater.state = this.inviteState;
                VarHandle.storeStoreFence();
                composer.n0(inviteChange);
            }
            d82.c(invite, (ko1) inviteChange, inviteModifier, inviteEnabled, null, GroupScreenLambdas.inviteLabel, GroupScreenLambdas.invitePlaceholder, null, inviteKeyboard, inviteActions, true, 0, 0, inviteStyle, fieldColors, composer, 113246640,
                    1867376);

            if ((Boolean) this.failureState.getValue()) {
                // Each branch opens a group with its own key, and both are closed by
                // composer.p(false) below, so the message can come and go without shifting later
                // slots.
                composer.d0(-994205357);
                hz4.b(wb2.x(R.string.group_create_failure, composer), cu3.L(gy2.a, 16.0F, 0.0F, 0.0F, 12.0F, 6),
                        ((cr2) composer.j(themeLocal)).a.w, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 48, 0,
                        262136);
            } else {
                composer.d0(-755459492);
            }
            composer.p(false);

            // the own entry counts towards the member total
            final String header = wb2.y(R.string.group_member_limit, new Object[]{((Set) this.selectedIds.getValue()).size() + 1}, composer);
            final String footer = wb2.x(R.string.group_member_footer, composer);
            final le4 spread = new le4(2);
            final ArrayList items = spread.a;
            final String ownName = this.group.displayName;
            // A missing display name shows as an empty label rather than failing.
            final String ownLabel = ownName == null ? "" : ownName;
            final Boolean ownChecked = Boolean.TRUE;
            final OwnAvatarContent ownAvatar = new OwnAvatarContent((byte) 0);
            ownAvatar.appState = this.group;
            VarHandle.storeStoreFence();
            final li0 ownIcon = tv.M(-2024940875, ownAvatar, composer);
            // The own entry is always checked, is never enabled, and has no toggle handler.
            items.add(new ListItem(ownLabel, null, null, null, ownChecked, false, false, null, false, ownIcon, null, null, null, null, 62414));
            composer.d0(-994190412);
            final int capacity = nf0.q0(this.members, 10);
            final ArrayList rows = new ArrayList<>(capacity);
            final int size = this.members.size();
            int i = 0;
            while (i < size) {
                final Object element = this.members.get(i);
                i++;
                final Contact contact = (Contact) element;
                final String id = contact.id;
                // A contact without an id stops the whole body: qs0.n gets the message, and f
                // returns null rather than x75.a.
                if (id == null) {
                    qs0.n("Required value was null.");
                    return null;
                }
                final boolean selected = ((Set) this.selectedIds.getValue()).contains(id);
                final String label = contact.name;
                // unselected contacts can only be added while the selection is below its cap
                final boolean rowEnabled;
                // Example: with 19 ids selected, unselected rows are disabled but selected ones
                // stay enabled so they can be cleared, and the header reads 20. Any busy state
                // disables every row.
                if (!(Boolean) this.busyState.getValue() && (selected || ((Set) this.selectedIds.getValue()).size() < 19)) {
                    rowEnabled = true;
                } else {
                    rowEnabled = false;
                }
                final Boolean rowChecked = selected;
                final ContactAvatarContent avatar = new ContactAvatarContent((byte) 0);
                avatar.contact = contact;
                VarHandle.storeStoreFence();
                final li0 icon = tv.M(868167080, avatar, composer);
                // A single | rather than || makes both composer.h and composer.f always run, so
                // neither check is skipped.
                final boolean toggleChanged = composer.h(this.controller) | composer.f(id);
                Object toggle = composer.Q();
                if (toggleChanged || toggle == empty) {
                    // The toggle captures the controller, this row's id and the selection state,
                    // so a click can update the chosen set for that contact.
                    final MemberToggle memberToggle = new MemberToggle((byte) 14);
                    toggle = memberToggle;
                    memberToggle.controller = this.controller;
                    memberToggle.id = id;
                    memberToggle.selection = this.selectedIds;
                    VarHandle.storeStoreFence();
                    composer.n0(toggle);
                }
                final ko1 onToggle = (ko1) toggle;
                rows.add(new ListItem(label, null, null, null, rowChecked, false, false, null, rowEnabled, icon, null, null, onToggle, null, 46030));
            }
            composer.p(false);
            // The contact rows are passed to spread after the own entry went into items, and items
            // is then copied to an array for the section.
            spread.b(rows.toArray(new ListItem[0]));
            ListSections.listSection(header, footer, (ListItem[]) items.toArray(new ListItem[items.size()]), null, 0.0F, composer, 0, 24);
            composer.p(true);
        } else {
            composer.W();
        }
        return x75.a;
    }
}
