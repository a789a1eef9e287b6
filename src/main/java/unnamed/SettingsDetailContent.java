/*
 * Builds the contents of one settings detail page by making calls on the bq1 composer argument,
 * and the page is chosen by the title string passed to p. p first derives a dirty value from the
 * change flags. When the composer's T check passes, p branches on the title. "Contact Us" gets a
 * column with the support thread and a message field. "Licenses" goes to its own helper, and so
 * does "Profile" when the value read through nk0.e is below 1.5. Every other title fills a shared
 * padded column with groups of Setting rows or section helpers. The public fields are the holders,
 * helpers and plain values that the branches read. Callbacks built from them are read back from
 * the composer and rebuilt only when it hands back the empty marker or a tracked input changed.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import app.jalvero.android.floss.R;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import uniffi.yo.ProductText;
import uniffi.yo.SupportThread;

/**
 * Every input sits in a public field that must be assigned before p runs. p reads current values
 * on each run. The callbacks it builds receive the t23 holders themselves rather than their
 * current values.
 */
public final class SettingsDetailContent implements bp1 {
    /**
     * Holder of the support message draft, whose value is cast to String. The message and send
     * callbacks are rebuilt when composer.f reports that this holder changed.
     */
    public t23 supportMessage;
    public AccountRecovery viewModel;
    public ShareIntentViewModel navigator;
    /**
     * Holder whose value is cast to SupportThread for the Contact Us thread view. Its callback
     * keeps the holder and is built only the first time.
     */
    public t23 supportThread;
    /**
     * Holder whose value is unboxed to boolean for the message field, so it must not hold null
     * while the Contact Us page is built.
     */
    public t23 flagEnabled;
    /**
     * Read by most branches: its friends list, needsSetup, secured, recoverySaved, requestsOpen
     * and appIcon decide which rows appear and what values they carry.
     */
    public AppState settingsState;
    /**
     * Holder handed to most row callbacks (ClickAction, ItemClick, BlockAction, ContactToggle,
     * ContactsListState). When composer.f reports it changed, those callbacks are rebuilt.
     */
    public t23 actionState;
    public t23 updateState;
    public io1 onBack;
    public Context context;
    public Resources resources;
    public String userName;
    public AccountInfo accountInfo;
    /**
     * List of Friend used by the Block Contact and Contacts pages. When it is empty, those pages
     * show a single placeholder row or message instead of per-contact rows.
     */
    public List contacts;
    /**
     * Picks the connected or waiting text on the Help page and is passed on unchanged to the
     * status and encryption sections.
     */
    public boolean isConnected;
    /**
     * Passed to countSummary. A null result leaves the count text of the Contacts row on the
     * Account page null.
     */
    public t23 countState;
    /**
     * Its value must be Boolean.TRUE, together with a non-null recoveryKeyState value, before the
     * two recovery key save rows are added.
     */
    public t23 recoveryState;
    public t23 recoveryKeyState;
    public t23 passkeyState;
    public t23 signOutState;
    public t23 keyState;
    /**
     * Holder of the passkey state. Account Security passes it on as a Boolean, but Delete Account
     * unboxes it, so there it must be non-null.
     */
    public t23 passkeyEnabled;
    public t23 passkeyAction;
    public t23 footerState;
    /**
     * blockedIndex and contactIndex are captured by the unblock row callbacks (ContactToggle with
     * byte 0) and the block row callbacks (byte 1) respectively.
     */
    public t23 blockedIndex;
    public t23 contactIndex;

    @Override
    public final Object p(Object scope, Object titleArg, Object composerArg, Object changedArg) {
        // These four si0 values are shared by all three layout blocks. After each node is started,
        // they go to xc2.L and k30.r in this order: measure policy, local map, key hash, modifier.
        si0 setModifier = j4.C0;
        si0 setCompositeKeyHash = j4.F0;
        si0 setLocalMap = j4.D0;
        si0 setMeasurePolicy = j4.E0;
        hk verticalArrangement = o65.c;
        String title = (String) titleArg;
        bq1 composer = (bq1) composerArg;
        int flags = (Integer) changedArg;
        st startAlignment = j4.o0;
        // Record whether the title argument changed since the last composition
        int dirty = (flags & 0x30) == 0 ? flags | (composer.f(title) ? 32 : 16) : flags;
        // The second argument is false only when bits 0x80 and 0x10 are set and bit 0x01 is clear.
        // For example, dirty 16 gives 16 & 0x91 = 16, so it is true, while dirty 0x90 gives 144,
        // so it is false. When T returns false, the whole body is skipped and W is called.
        if (composer.T(dirty & 1, (dirty & 0x91) != 144)) {
            // The first three names are matched with String.equals, so the match is exact and
            // case-sensitive. A title such as "contact us" is not treated as Contact Us.
            boolean isContactUs = title.equals("Contact Us");
            // nodeFactory and the empty marker are used by every branch. Each callback below is
            // built anew only when composer.Q returns this marker or a tracked input changed, and
            // the new object is then stored with composer.n0.
            v91 nodeFactory = ce2.S0;
            mz empty = pj0.a;
            if (isContactUs) {
                // Contact Us nests a box inside a column. The thread view goes into the box, and
                // the message field is added after the box's p(true), so it belongs to the column,
                // not the box.
                composer.d0(-686164783);
                nf1 fillModifier = ei4.c;
                kg0 columnPolicy = jg0.a(verticalArrangement, startAlignment, composer, 0);
                // Each node start reads a key hash from composer.U and the local map from
                // composer.l before h0. The modifier comes from vp2.c0 applied to the given
                // modifier, here fillModifier.
                int keyHash = Long.hashCode(composer.U);
                nh3 localMap = composer.l();
                jy2 columnModifier = vp2.c0(composer, fillModifier);
                composer.h0();
                // composer.T chooses between k with the node factory and q0. Either path is
                // followed by the same four setter calls, so a further setter belongs after this
                // if/else, not inside one arm.
                if (composer.T) {
                    composer.k(nodeFactory);
                } else {
                    composer.q0();
                }
                xc2.L(setMeasurePolicy, composer, columnPolicy);
                xc2.L(setLocalMap, composer, localMap);
                k30.r(keyHash, composer, setCompositeKeyHash, composer);
                xc2.L(setModifier, composer, columnModifier);
                // The box alone gets the wf2 modifier built with 1.0 and true. Its policy comes
                // from cw.c with j4.Z and false.
                wf2 weight = new wf2(1.0F, true);
                tr2 boxPolicy = cw.c(j4.Z, false);
                int boxKeyHash = Long.hashCode(composer.U);
                nh3 boxLocalMap = composer.l();
                jy2 boxModifier = vp2.c0(composer, weight);
                composer.h0();
                if (composer.T) {
                    composer.k(nodeFactory);
                } else {
                    composer.q0();
                }
                xc2.L(setMeasurePolicy, composer, boxPolicy);
                xc2.L(setLocalMap, composer, boxLocalMap);
                k30.r(boxKeyHash, composer, setCompositeKeyHash, composer);
                xc2.L(setModifier, composer, boxModifier);
                // The thread value is read on every run. Its callback, a ContactsListState built
                // with byte 17 that keeps the supportThread holder, tracks no input and so is
                // built only the first time.
                SupportThread thread = (SupportThread) supportThread.getValue();
                Object threadCallback = composer.Q();
                if (threadCallback == empty) {
                    ContactsListState state = new ContactsListState((byte) 17);
                    threadCallback = state;
                    state.captured = supportThread;
                    // storeStoreFence keeps the write to captured from being reordered after the
                    // store that hands the new object to composer.n0.
                    VarHandle.storeStoreFence();
                    composer.n0(threadCallback);
                }
                // supportThreadView gets the navigator, the thread read above and the thread
                // callback. The p(true) that follows pairs with the box's h0.
                ExportStateHelper.supportThreadView(navigator, thread, (ko1) threadCallback, composer, 0x188 | SupportThread.$stable << 3);
                composer.p(true);
                String message = (String) supportMessage.getValue();
                boolean messageChanged = composer.f(supportMessage);
                Object messageCallback = composer.Q();
                // The message callback, a ContactsListState with byte 14 that keeps the
                // supportMessage holder, is rebuilt when composer.f reports that holder changed.
                if (messageChanged || messageCallback == empty) {
                    ContactsListState state = new ContactsListState((byte) 14);
                    messageCallback = state;
                    state.captured = supportMessage;
                    VarHandle.storeStoreFence();
                    composer.n0(messageCallback);
                }
                ko1 onMessageChange = (ko1) messageCallback;
                boolean enabled = (Boolean) flagEnabled.getValue();
                // The send callback keeps viewModel and three holders besides supportMessage. It
                // is rebuilt only when the supportMessage holder or viewModel changes. The
                // flagEnabled and supportThread fields are not compared, so a replaced holder in
                // either field is not picked up until a rebuild.
                boolean sendChanged = composer.f(supportMessage) | composer.h(viewModel);
                Object sendCallback = composer.Q();
                if (sendChanged || sendCallback == empty) {
                    ContactPickerArgs args = new ContactPickerArgs((byte) 4);
                    sendCallback = args;
                    args.viewModel = viewModel;
                    args.supportMessage = supportMessage;
                    args.flagEnabled = flagEnabled;
                    args.supportThread = supportThread;
                    VarHandle.storeStoreFence();
                    composer.n0(sendCallback);
                }
                // supportMessageField receives the current draft, the change callback, the unboxed
                // flag and the send callback.
                ExportStateHelper.supportMessageField(message, onMessageChange, enabled, (io1) sendCallback, composer, 0);
                // This p(true) pairs with the column's h0, and p(false) pairs with the branch's
                // d0.
                composer.p(true);
                composer.p(false);
            } else if (title.equals("Licenses")) {
                composer.d0(-686139557);
                // Licenses leaves all drawing to licensesScreen between its d0 and p(false).
                ExportStateHelper.licensesScreen(0, composer);
                composer.p(false);
            } else {
                // lowDensity is computed only for Profile: it is true when the o() value of the
                // oy0 read via composer.j(nk0.e) is below 1.5. A value of 1.0 gives true, and 2.0
                // gives false. Every other title gets false and goes to the padded column.
                boolean lowDensity;
                if (title.equals("Profile")) {
                    composer.d0(-686129905);
                    lowDensity = ((oy0) composer.j(nk0.e)).o() < 1.5F;
                    composer.p(false);
                } else {
                    // A d0/p(false) pair with its own key is emitted here too, with nothing drawn
                    // between them.
                    composer.d0(204810662);
                    composer.p(false);
                    lowDensity = false;
                }
                if (lowDensity) {
                    composer.d0(-686127472);
                    // The header is a ComposeLambda with byte 0 keeping settingsState, actionState
                    // and updateState. The body is an ArrivalEvent with byte 9 keeping
                    // settingsState, viewModel, actionState and onBack. Both are built anew on
                    // every run and wrapped by tv.M under their own keys.
                    ComposeLambda header = new ComposeLambda((byte) 0);
                    header.primary = settingsState;
                    header.secondary = actionState;
                    header.firstCapture = updateState;
                    VarHandle.storeStoreFence();
                    li0 headerContent = tv.M(-1042618557, header, composer);
                    ArrivalEvent body = new ArrivalEvent((byte) 9);
                    body.settingsState = settingsState;
                    body.viewModel = viewModel;
                    body.actionState = actionState;
                    body.onBack = onBack;
                    VarHandle.storeStoreFence();
                    // screenHost takes both contents. No padded column is started on this path.
                    ExportStateHelper.screenHost(headerContent, tv.M(-1284315870, body, composer), composer, 54);
                    composer.p(false);
                } else {
                    // Every title except Contact Us, Licenses and a Profile below 1.5 lands in
                    // this column. The matching branch adds its rows, and after the chain of title
                    // checks s and t close the column.
                    composer.d0(-686107588);
                    jy2 paddedModifier = cu3.L(cu3.J(pb0.U(ei4.a, pb0.K(composer)), 16.0F, 0.0F, 2), 0.0F, 8.0F, 0.0F, 0.0F, 13);
                    kg0 columnPolicy = jg0.a(verticalArrangement, startAlignment, composer, 0);
                    int keyHash = Long.hashCode(composer.U);
                    nh3 localMap = composer.l();
                    jy2 columnModifier = vp2.c0(composer, paddedModifier);
                    composer.h0();
                    if (composer.T) {
                        composer.k(nodeFactory);
                    } else {
                        composer.q0();
                    }
                    xc2.L(setMeasurePolicy, composer, columnPolicy);
                    xc2.L(setLocalMap, composer, localMap);
                    k30.r(keyHash, composer, setCompositeKeyHash, composer);
                    xc2.L(setModifier, composer, columnModifier);
                    // Profile reaches this branch only when its value was 1.5 or more. onEdit, a
                    // ClickAction with byte 13 over actionState, is rebuilt when actionState
                    // changes. onUpdate, a ClickAction with byte 14 over updateState, is built
                    // only once.
                    if (m82.d(title, "Profile")) {
                        composer.d0(70953107);
                        boolean actionChanged = composer.f(actionState);
                        Object editCallback = composer.Q();
                        if (actionChanged || editCallback == empty) {
                            ClickAction clickAction = new ClickAction((byte) 13);
                            editCallback = clickAction;
                            clickAction.actionState = actionState;
                            VarHandle.storeStoreFence();
                            composer.n0(editCallback);
                        }
                        io1 onEdit = (io1) editCallback;
                        Object updateCallback = composer.Q();
                        if (updateCallback == empty) {
                            updateCallback = new ClickAction(updateState, (byte) 14);
                            composer.n0(updateCallback);
                        }
                        io1 onUpdate = (io1) updateCallback;
                        int stableFlag = AppState.STABLE_FLAG;
                        ExportStateHelper.profileHeader(settingsState, onEdit, onUpdate, null, false, composer, stableFlag | 0x180, 24);
                        // The footer callback, a BlockAction over actionState, is rebuilt when
                        // actionState changes. It is passed to profileFooter along with viewModel
                        // and onBack.
                        boolean footerChanged = composer.f(actionState);
                        Object footerCallback = composer.Q();
                        if (footerChanged || footerCallback == empty) {
                            footerCallback = new BlockAction(actionState, (byte) 1);
                            composer.n0(footerCallback);
                        }
                        ExportStateHelper.profileFooter(settingsState, viewModel, (ko1) footerCallback, onBack, composer, stableFlag | 0x40);
                        composer.t();
                    } else {
                        // recoveryReady starts true and is cleared only on Account Security.
                        // securityBadge stays null unless the Account page finds that no setup is
                        // needed.
                        boolean recoveryReady = true;
                        boolean isAccount = m82.d(title, "Account");
                        Boolean securityBadge = null;
                        gy2 baseModifier = gy2.a;
                        if (isAccount) {
                            composer.d0(71372475);
                            String contactsLabel = wb2.x(R.string.ui_contacts, composer);
                            k22 contactsIcon = g72.F();
                            // The Contacts row text comes from countSummary. For example, X 3 and
                            // Y 10 fill part_of_total with 3 and 10. A null summary leaves the
                            // text null.
                            ze3 count = ExportStateHelper.countSummary(countState);
                            String countText;
                            if (count != null) {
                                countText = resources.getString(R.string.part_of_total, count.X, count.Y);
                            } else {
                                countText = null;
                            }
                            // The Contacts and Blocked rows use ClickAction with bytes 15 and 16
                            // over actionState. Each is rebuilt when actionState changes.
                            boolean contactsChanged = composer.f(actionState);
                            Object contactsCallback = composer.Q();
                            if (contactsChanged || contactsCallback == empty) {
                                contactsCallback = new ClickAction(actionState, (byte) 15);
                                composer.n0(contactsCallback);
                            }
                            io1 onContacts = (io1) contactsCallback;
                            Setting contactsItem = new Setting(contactsLabel, contactsIcon, countText, null, null, false, false, null, false, null, null, null,
                                    null, onContacts, 32760);
                            String blockedLabel = wb2.x(R.string.ui_blocked, composer);
                            k22 blockedIcon = vp2.K();
                            boolean blockedChanged = composer.f(actionState);
                            Object blockedCallback = composer.Q();
                            if (blockedChanged || blockedCallback == empty) {
                                blockedCallback = new ClickAction(actionState, (byte) 16);
                                composer.n0(blockedCallback);
                            }
                            // Contacts and Blocked share one group, while the security and
                            // sign-out rows each get a group of their own.
                            Setting[] accountItems = new Setting[2];
                            accountItems[0] = contactsItem;
                            io1 onBlocked = (io1) blockedCallback;
                            accountItems[1] = new Setting(blockedLabel, blockedIcon, null, null, null, false, false, null, false, null, null, null,
                                    null, onBlocked, 32764);
                            ExportStateHelper.settingsGroup(null, null, accountItems, null, 0.0F, composer, 54, 24);
                            String securityLabel = wb2.x(R.string.account_security, composer);
                            k22 securityIcon = fc2.u();
                            // needsSetup is read twice. The first result goes to the row as setup.
                            // If the second returns false, the badge becomes Boolean.TRUE. So a
                            // state needing setup passes setup true and a null badge.
                            boolean setup = settingsState.needsSetup();
                            if (!settingsState.needsSetup()) {
                                securityBadge = Boolean.TRUE;
                            }
                            // Seven inputs are compared for the security action. recoveryState,
                            // recoveryKeyState and passkeyState are also stored in it but are not
                            // among the compared inputs.
                            boolean changedSetting = composer.h(settingsState) | composer.h(context) | composer.h(resources) | composer.f(userName) | composer.h(accountInfo) | composer.h(viewModel) | composer.f(actionState);
                            Object securityAction = composer.Q();
                            if (changedSetting || securityAction == empty) {
                                SecurityArgs securityArgs = new SecurityArgs();
                                securityAction = securityArgs;
                                securityArgs.settingsState = settingsState;
                                securityArgs.viewModel = viewModel;
                                securityArgs.recoveryState = recoveryState;
                                securityArgs.context = context;
                                securityArgs.resources = resources;
                                securityArgs.userName = userName;
                                securityArgs.accountInfo = accountInfo;
                                securityArgs.recoveryKeyState = recoveryKeyState;
                                securityArgs.passkeyState = passkeyState;
                                securityArgs.actionState = actionState;
                                VarHandle.storeStoreFence();
                                composer.n0(securityAction);
                            }
                            Setting[] securityItems = new Setting[1];
                            io1 onSecurity = (io1) securityAction;
                            securityItems[0] = new Setting(securityLabel, securityIcon, null, null, null, setup, false, securityBadge, false, null, null, null, null,
                                    onSecurity, 32444);
                            ExportStateHelper.settingsGroup(null, null, securityItems, null, 0.0F, composer, 54, 24);
                            String signOutLabel = wb2.x(R.string.ui_sign_out, composer);
                            k22 signOutIcon = x62.n();
                            // The sign-out callback, a ClickAction with byte 28 over signOutState,
                            // is built once because no input is compared.
                            Object signOutCallback = composer.Q();
                            if (signOutCallback == empty) {
                                signOutCallback = new ClickAction(signOutState, (byte) 28);
                                composer.n0(signOutCallback);
                            }
                            Setting[] signOutItems = new Setting[1];
                            io1 onSignOut = (io1) signOutCallback;
                            signOutItems[0] = new Setting(signOutLabel, signOutIcon, null, null, null, false, false, null, false, null, null, null,
                                    null, onSignOut, 32764);
                            ExportStateHelper.settingsGroup(null, null, signOutItems, null, 0.0F, composer, 54, 24);
                            // The delete entry is not a Setting row. An ItemClick with byte 16
                            // over actionState goes to l82.h, after the three groups, along with a
                            // cu3.L modifier on gy2.a.
                            boolean deleteChanged = composer.f(actionState);
                            Object deleteCallback = composer.Q();
                            if (deleteChanged || deleteCallback == empty) {
                                deleteCallback = new ItemClick(actionState, (byte) 16);
                                composer.n0(deleteCallback);
                            }
                            l82.h((io1) deleteCallback, cu3.L(baseModifier, 4.0F, 0.0F, 0.0F, 12.0F, 6), false, null, null, null, ModifierSet.EMPTY, composer,
                                    805306416, 508);
                            composer.t();
                        } else if (m82.d(title, "Account Security")) {
                            composer.d0(73716106);
                            // Account Security starts with a group whose single item comes from
                            // accountRecoveryItem.
                            ExportStateHelper.settingsGroup(null, null, new Setting[]{ExportStateHelper.accountRecoveryItem(viewModel, composer)}, null, 0.0F, composer, 54, 24);
                            // recoveryReady holds only when settingsState is both secured and
                            // recoverySaved. For example, secured true with recoverySaved false
                            // clears it, which leaves keyAction null and passes false as the key
                            // row's Boolean.
                            if (!settingsState.secured || !settingsState.recoverySaved) {
                                recoveryReady = false;
                            }
                            String recoveryTitle = ProductTexts.text(ProductText.ACCOUNT_RECOVERY);
                            String keyLabel = ProductTexts.text(ProductText.RECOVERY_KEY);
                            k22 keyIcon = fc2.s();
                            boolean setup = settingsState.needsSetup();
                            ze3 keyAction = recoveryReady ? g72.S(b72.v(), ProductTexts.text(ProductText.SHOW_OR_SAVE_KEY)) : null;
                            Boolean keyEnabled = recoveryReady;
                            // The key row's view callback (RecoveryKeyClick) and toggle callback
                            // (SecurityToggle with keyState) compare the same six inputs. The
                            // holders they store are not compared.
                            boolean viewChanged = composer.h(settingsState) | composer.h(context) | composer.h(resources) | composer.f(userName) | composer.h(accountInfo) | composer.h(viewModel);
                            Object viewCallback = composer.Q();
                            if (viewChanged || viewCallback == empty) {
                                RecoveryKeyClick keyClick = new RecoveryKeyClick(settingsState, viewModel, recoveryState, context, resources, userName, accountInfo, recoveryKeyState, passkeyState);
                                composer.n0(keyClick);
                                viewCallback = keyClick;
                            }
                            io1 onViewKey = (io1) viewCallback;
                            boolean toggleChanged = composer.h(settingsState) | composer.h(context) | composer.h(resources) | composer.f(userName) | composer.h(accountInfo) | composer.h(viewModel);
                            Object toggleCallback = composer.Q();
                            if (toggleChanged || toggleCallback == empty) {
                                SecurityToggle toggle = new SecurityToggle(settingsState, viewModel, recoveryState, context, resources, userName, accountInfo,
                                        recoveryKeyState, passkeyState, keyState);
                                composer.n0(toggle);
                                toggleCallback = toggle;
                            }
                            ko1 onToggleKey = (ko1) toggleCallback;
                            Setting keyItem = new Setting(keyLabel, keyIcon, null, null, keyEnabled, setup, false, null, false, null, keyAction, onViewKey, onToggleKey, null,
                                    36780);
                            String passkeyLabel = ProductTexts.text(ProductText.PASSKEY);
                            k22 passkeyIcon = tv.w();
                            Boolean passkeyOn = (Boolean) passkeyEnabled.getValue();
                            boolean passkeyChanged = composer.h(settingsState) | composer.h(context) | composer.h(resources) | composer.f(userName) | composer.h(accountInfo) | composer.h(viewModel);
                            Object passkeyCallback = composer.Q();
                            if (passkeyChanged || passkeyCallback == empty) {
                                // The passkey callback uses the other SecurityToggle constructor,
                                // with passkeyAction in third place and no keyState, and it
                                // compares the same six inputs.
                                SecurityToggle toggle = new SecurityToggle(settingsState, viewModel, passkeyAction, recoveryState, context, resources, userName, accountInfo, recoveryKeyState, passkeyState);
                                composer.n0(toggle);
                                passkeyCallback = toggle;
                            }
                            // The recovery group has the key row, the passkey row and a null third
                            // slot. It is titled with recoveryTitle, and its footer is made from a
                            // ComposableContent with byte 7 over footerState.
                            Setting[] recoveryItems = new Setting[3];
                            recoveryItems[0] = keyItem;
                            ko1 onTogglePasskey = (ko1) passkeyCallback;
                            recoveryItems[1] = new Setting(passkeyLabel, passkeyIcon, null, null, passkeyOn, false, false, null, false, null, null, null,
                                    onTogglePasskey, null, 49132);
                            recoveryItems[2] = null;
                            // An empty d0/t pair with its own key is emitted before the recovery
                            // group.
                            composer.d0(75602951);
                            composer.t();
                            ExportStateHelper.settingsGroup(recoveryTitle, null, recoveryItems, tv.M(-410477848, new ComposableContent(footerState, (byte) 7), composer), 0.0F, composer, 3120, 16);
                            // The shown key offers saving it (recoveryState, set by RecoveryKeyClick): as an image or
                            // as text (RecoveryKeyExporter 0 and 1), each file name going to its own launcher. The
                            // launchers stay with the page, so the picked document comes back after the offer closed.
                            Object saveCallbacks = composer.Q();
                            // Both RecoveryKeySave objects are created only on the first run, with
                            // no input compared. Later changes to viewModel, context or resources
                            // do not replace them.
                            if (saveCallbacks == empty) {
                                saveCallbacks = new RecoveryKeySave[]{new RecoveryKeySave(0, viewModel, context, resources, recoveryKeyState, recoveryState),
                                        new RecoveryKeySave(1, viewModel, context, resources, recoveryKeyState, recoveryState)};
                                composer.n0(saveCallbacks);
                            }
                            // A null recoveryState value counts the same as false here, so no save
                            // rows are added.
                            if (Boolean.TRUE.equals(recoveryState.getValue()) && recoveryKeyState.getValue() != null) {
                                Setting[] saveItems = new Setting[2];
                                // Each pass builds a new RecoveryKeyExporter on every run, taking
                                // the launcher of the RecoveryKeySave at the same index. Kind 0
                                // takes the png label and kind 1 the txt label.
                                for (byte kind = 0; kind < 2; kind++) {
                                    RecoveryKeyExporter save = new RecoveryKeyExporter(kind);
                                    save.exporter = ((RecoveryKeySave[]) saveCallbacks)[kind].launcher;
                                    save.saveState = recoveryState;
                                    save.resources = resources;
                                    String saveLabel = resources.getString(kind == 0 ? R.string.ui_yo_recovery_key_png : R.string.ui_yo_recovery_key_txt);
                                    saveItems[kind] = new Setting(saveLabel, null, null, null, null, false, false, null, false, null, null, null, null, save, 32766);
                                }
                                ExportStateHelper.settingsGroup(null, null, saveItems, null, 0.0F, composer, 54, 24);
                            }
                            composer.t();
                        } else if (m82.d(title, "Blocked")) {
                            composer.d0(77307859);
                            String allowLabel = wb2.x(R.string.allow_yo_requests, composer);
                            k22 personAddIcon = r82.a;
                            if (personAddIcon == null) {
                                // Build the person-add icon once and cache it
                                j22 builder = new j22("Filled.PersonAddAlt", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                                yl4 fill = new yl4(-72057594037927936L);
                                ww1 path = k30.g(13.0F, 8.0F);
                                path.d(0.0F, -2.21F, -1.79F, -4.0F, -4.0F, -4.0F);
                                path.j(5.0F, 5.79F, 5.0F, 8.0F);
                                path.k(1.79F, 4.0F, 4.0F, 4.0F);
                                path.j(13.0F, 10.21F, 13.0F, 8.0F);
                                path.b();
                                path.i(11.0F, 8.0F);
                                path.d(0.0F, 1.1F, -0.9F, 2.0F, -2.0F, 2.0F);
                                path.j(7.0F, 9.1F, 7.0F, 8.0F);
                                path.k(0.9F, -2.0F, 2.0F, -2.0F);
                                path.j(11.0F, 6.9F, 11.0F, 8.0F);
                                path.b();
                                path.i(1.0F, 18.0F);
                                path.n(2.0F);
                                path.f(16.0F);
                                path.n(-2.0F);
                                path.d(0.0F, -2.66F, -5.33F, -4.0F, -8.0F, -4.0F);
                                path.j(1.0F, 15.34F, 1.0F, 18.0F);
                                path.b();
                                path.i(3.0F, 18.0F);
                                path.d(0.2F, -0.71F, 3.3F, -2.0F, 6.0F, -2.0F);
                                path.d(2.69F, 0.0F, 5.78F, 1.28F, 6.0F, 2.0F);
                                path.e(3.0F);
                                path.b();
                                path.i(20.0F, 15.0F);
                                path.n(-3.0F);
                                path.f(3.0F);
                                path.n(-2.0F);
                                path.f(-3.0F);
                                path.m(7.0F);
                                path.f(-2.0F);
                                path.n(3.0F);
                                path.f(-3.0F);
                                path.n(2.0F);
                                path.f(3.0F);
                                path.n(3.0F);
                                path.e(20.0F);
                                path.b();
                                // j22.b adds the finished path with its fill to the builder. d()
                                // then yields the icon that is stored in r82.a, so the null check
                                // above skips all of this on later runs.
                                j22.b(builder, path.a, fill);
                                personAddIcon = builder.d();
                                r82.a = personAddIcon;
                            }
                            // requestsOpen is passed as-is in the fifth argument, the same
                            // position the passkey row uses, so a null value is handed through.
                            Boolean requestsOpen = settingsState.requestsOpen;
                            boolean viewModelChanged = composer.h(viewModel);
                            Object allowCallback = composer.Q();
                            if (viewModelChanged || allowCallback == empty) {
                                // The allow toggle is an ErrorFormatter with byte 1 over
                                // viewModel, rebuilt when viewModel changes. The block-more row
                                // uses an ItemClick with byte 27 over actionState.
                                allowCallback = new ErrorFormatter(viewModel, (byte) 1);
                                composer.n0(allowCallback);
                            }
                            ko1 onAllowToggle = (ko1) allowCallback;
                            Setting allowItem = new Setting(allowLabel, personAddIcon, null, null, requestsOpen, false, false, null, false, null, null, null, onAllowToggle,
                                    null, 49132);
                            String blockMoreLabel = wb2.x(R.string.block_contact_more, composer);
                            k22 blockIcon = vp2.K();
                            boolean blockChanged = composer.f(actionState);
                            Object blockCallback = composer.Q();
                            if (blockChanged || blockCallback == empty) {
                                blockCallback = new ItemClick(actionState, (byte) 27);
                                composer.n0(blockCallback);
                            }
                            Setting[] blockItems = new Setting[2];
                            blockItems[0] = allowItem;
                            io1 onBlockMore = (io1) blockCallback;
                            blockItems[1] = new Setting(blockMoreLabel, blockIcon, null, null, null, false, false, null, false, null, null, null, null,
                                    onBlockMore, 32764);
                            ExportStateHelper.settingsGroup(null, null, blockItems, null, 0.0F, composer, 54, 24);
                            // Blocked contacts come from settingsState.friends filtered on
                            // Friend.blocked, in their original order. The contacts field is not
                            // used on this page.
                            Iterable friends = settingsState.friends;
                            ArrayList blockedFriends = new ArrayList<>();
                            for (Object item : friends) {
                                if (((Friend) item).blocked) {
                                    blockedFriends.add(item);
                                }
                            }
                            String blockedTitle = wb2.x(R.string.blocked_contacts, composer);
                            List blockedSettings;
                            // With no blocked friends, a single placeholder row with no callback
                            // is shown.
                            if (blockedFriends.isEmpty()) {
                                composer.d0(1249439507);
                                blockedSettings = vp2.Y(new Setting(wb2.x(R.string.no_blocked_contacts, composer), null, null, null, null,
                                        false, false, null, false, null, null, null, null, null, 65534));
                                composer.t();
                            } else {
                                composer.d0(78027400);
                                ArrayList unblockSettings = new ArrayList<>(nf0.q0(blockedFriends, 10));
                                blockedSettings = unblockSettings;
                                // Each blocked friend gets a row with its name, the unblock text,
                                // an avatar from ContactAction with byte 2 and a ContactToggle
                                // with byte 0 over blockedIndex. The toggle is rebuilt when
                                // composer.h reports that friend changed.
                                for (Object item : blockedFriends) {
                                    Friend friend = (Friend) item;
                                    String name = friend.name;
                                    String unblockLabel = resources.getString(R.string.ui_unblock);
                                    li0 avatar = tv.M(-56189945, new ContactAction(friend, (byte) 2), composer);
                                    boolean friendChanged = composer.h(friend);
                                    Object unblockCallback = composer.Q();
                                    if (friendChanged || unblockCallback == empty) {
                                        unblockCallback = new ContactToggle(friend, blockedIndex, (byte) 0);
                                        composer.n0(unblockCallback);
                                    }
                                    io1 onUnblock = (io1) unblockCallback;
                                    unblockSettings.add(new Setting(name, null, unblockLabel, null, null, false, false, null, false, avatar, null,
                                            null, null, onUnblock, 30714));
                                }
                                composer.t();
                            }
                            // The list is turned into an array and copied again at the same length
                            // before being passed as the group's items. The same pattern is used
                            // for every list-built group below.
                            Setting[] blockedArray = (Setting[]) blockedSettings.toArray(new Setting[0]);
                            ExportStateHelper.settingsGroup(blockedTitle, null, Arrays.copyOf(blockedArray, blockedArray.length), null, 0.0F, composer, 48, 24);
                            composer.t();
                        } else if (m82.d(title, "Block Contact")) {
                            composer.d0(1249454230);
                            List contactSettings;
                            // Block Contact lists the contacts field, not settingsState.friends.
                            // An empty list gives one no_contacts row with no callback.
                            if (contacts.isEmpty()) {
                                composer.d0(1249456171);
                                contactSettings = vp2.Y(new Setting(wb2.x(R.string.no_contacts, composer), null, null, null, null, false,
                                        false, null, false, null, null, null, null, null, 65534));
                                composer.t();
                            } else {
                                composer.d0(78530623);
                                ArrayList blockSettings = new ArrayList<>(nf0.q0(contacts, 10));
                                contactSettings = blockSettings;
                                for (Friend friend : (Iterable<Friend>) contacts) {
                                    String name = friend.name;
                                    li0 avatar = tv.M(1671343455, new ContactAction(friend, (byte) 3), composer);
                                    boolean friendChanged = composer.h(friend);
                                    Object blockFriendCallback = composer.Q();
                                    if (friendChanged || blockFriendCallback == empty) {
                                        // Each contact's callback is a ContactToggle with byte 1
                                        // over contactIndex, rebuilt when that friend changes.
                                        blockFriendCallback = new ContactToggle(friend, contactIndex, (byte) 1);
                                        composer.n0(blockFriendCallback);
                                    }
                                    io1 onBlockFriend = (io1) blockFriendCallback;
                                    blockSettings.add(new Setting(name, null, null, null, null, false, false, null, false, avatar, null,
                                            null, null, onBlockFriend, 30718));
                                }
                                composer.t();
                            }
                            Setting[] contactArray = (Setting[]) contactSettings.toArray(new Setting[0]);
                            ExportStateHelper.settingsGroup(null, null, Arrays.copyOf(contactArray, contactArray.length), null, 0.0F, composer, 54, 24);
                            composer.t();
                        } else if (m82.d(title, "Appearance")) {
                            composer.d0(1249466675);
                            // The current appIcon string and an ErrorFormatter with byte 2 over
                            // viewModel, rebuilt when viewModel changes, go to appearanceSection.
                            String appIcon = settingsState.appIcon;
                            boolean changed = composer.h(viewModel);
                            Object iconCallback = composer.Q();
                            if (changed || iconCallback == empty) {
                                iconCallback = new ErrorFormatter(viewModel, (byte) 2);
                                composer.n0(iconCallback);
                            }
                            ExportStateHelper.appearanceSection(appIcon, (ko1) iconCallback, composer, 0);
                            composer.t();
                        } else if (m82.d(title, "Help")) {
                            composer.d0(78978356);
                            // Help shows the tutorial header, then the status and about rows in
                            // one group.
                            TutorialScreens.TutorialHeader(cu3.L(baseModifier, 0.0F, 0.0F, 0.0F, 20.0F, 7), composer, 6);
                            String statusLabel = wb2.x(R.string.ui_status, composer);
                            k22 statusIcon = b72.q();
                            // isConnected picks ui_connected or ui_waiting for the description. It
                            // also goes in as the eighth argument, the position the Account page
                            // uses for securityBadge.
                            String connectedDesc = wb2.x(isConnected ? R.string.ui_connected : R.string.ui_waiting, composer);
                            Boolean connected = isConnected;
                            boolean statusChanged = composer.f(actionState);
                            Object statusCallback = composer.Q();
                            if (statusChanged || statusCallback == empty) {
                                statusCallback = new ClickAction(actionState, (byte) 9);
                                composer.n0(statusCallback);
                            }
                            io1 onStatus = (io1) statusCallback;
                            Setting statusItem = new Setting(statusLabel, statusIcon, connectedDesc, null, null, false, false, connected, false, null, null, null, null, onStatus,
                                    32504);
                            String aboutLabel = wb2.x(R.string.about_and_licenses, composer);
                            k22 aboutIcon = pb0.v();
                            // The app version fills the about row's third argument, the same
                            // position countText fills on the Contacts row.
                            String appVersion = ExportStateHelper.appVersion();
                            boolean aboutChanged = composer.f(actionState);
                            Object aboutCallback = composer.Q();
                            if (aboutChanged || aboutCallback == empty) {
                                aboutCallback = new ClickAction(actionState, (byte) 11);
                                composer.n0(aboutCallback);
                            }
                            Setting[] helpItems = new Setting[2];
                            helpItems[0] = statusItem;
                            io1 onAbout = (io1) aboutCallback;
                            helpItems[1] = new Setting(aboutLabel, aboutIcon, appVersion, null, null, false, false, null, false, null, null, null, null,
                                    onAbout, 32760);
                            ExportStateHelper.settingsGroup(null, null, helpItems, null, 0.0F, composer, 54, 24);
                            composer.t();
                        } else if (m82.d(title, "Status")) {
                            composer.d0(1249492674);
                            // The Status refresh callback is a ContactsListState with byte 15 over
                            // actionState, rebuilt when actionState changes.
                            boolean changed = composer.f(actionState);
                            Object refreshCallback = composer.Q();
                            if (changed || refreshCallback == empty) {
                                refreshCallback = new ContactsListState(actionState, (byte) 15);
                                composer.n0(refreshCallback);
                            }
                            ExportStateHelper.statusSection(navigator, settingsState, isConnected, (ko1) refreshCallback, composer, 8 | AppState.STABLE_FLAG << 3);
                            composer.t();
                        } else if (m82.d(title, "Crash Reports")) {
                            composer.d0(79666184);
                            // Report names are read from viewModel.crashReports on every run. Each
                            // string becomes one crashReportItem in list order, and an empty list
                            // shows the settings_no_crash_reports message instead.
                            List crashReports = viewModel.crashReports.reportFiles();
                            if (crashReports.isEmpty()) {
                                composer.d0(1249499181);
                                String noReports = resources.getString(R.string.settings_no_crash_reports);
                                ExportStateHelper.emptyMessage(noReports, composer, 0);
                                composer.t();
                            } else {
                                composer.d0(79860585);
                                Iterator iterator = crashReports.iterator();
                                while (iterator.hasNext()) {
                                    ExportStateHelper.crashReportItem((String) iterator.next(), composer, 0);
                                }
                                composer.t();
                            }
                            composer.t();
                        } else if (m82.d(title, "Delete Account")) {
                            composer.d0(1249505581);
                            // The passkey value is unboxed here and must be non-null. The delete
                            // arguments compare only context, resources, userName and accountInfo.
                            // recoveryKeyState and recoveryState are stored without being
                            // compared.
                            boolean passkeyOn = (Boolean) passkeyEnabled.getValue();
                            boolean changed = composer.h(context) | composer.h(resources) | composer.f(userName) | composer.h(accountInfo);
                            Object deleteCallback = composer.Q();
                            if (changed || deleteCallback == empty) {
                                DeleteAccountArgs deleteArgs = new DeleteAccountArgs(context, resources, userName, accountInfo, recoveryKeyState, recoveryState);
                                composer.n0(deleteArgs);
                                deleteCallback = deleteArgs;
                            }
                            ExportStateHelper.deleteAccountSection(navigator, settingsState, passkeyOn, (io1) deleteCallback, composer, 8 | AppState.STABLE_FLAG << 3);
                            composer.t();
                        } else if (m82.d(title, "Encryption")) {
                            composer.d0(1249508790);
                            // Encryption passes only the navigator and isConnected on to
                            // encryptionSection.
                            ExportStateHelper.encryptionSection(navigator, isConnected, composer, 8);
                            composer.t();
                        } else if (m82.d(title, "Contacts")) {
                            composer.d0(80295763);
                            // The Contacts page has two parts. First come the contacts field as
                            // rows, or a message if the list is empty. Then come friends from
                            // settingsState that have a non-null group.
                            if (contacts.isEmpty()) {
                                composer.d0(1249516547);
                                String noContacts = resources.getString(R.string.no_contacts_yet);
                                ExportStateHelper.emptyMessage(noContacts, composer, 0);
                                composer.t();
                            } else {
                                composer.d0(1249519338);
                                composer.d0(1249520252);
                                ArrayList contactSettings = new ArrayList<>(nf0.q0(contacts, 10));
                                for (Friend friend : (List<Friend>) contacts) {
                                    String name = friend.name;
                                    // warning is Boolean.FALSE when the friend is gone or its key
                                    // changed, and null otherwise. For example, gone false with
                                    // keyChanged true gives FALSE, and both false gives null.
                                    Boolean warning = !friend.gone && !friend.keyChanged ? null : Boolean.FALSE;
                                    li0 avatar = tv.M(-1842426411, new ContactAction(friend, (byte) 4), composer);
                                    // The open callback, a ContactToggle with byte 2 over
                                    // actionState, is rebuilt when actionState or that friend
                                    // changes.
                                    boolean changed = composer.f(actionState) | composer.h(friend);
                                    Object openCallback = composer.Q();
                                    if (changed || openCallback == empty) {
                                        openCallback = new ContactToggle(friend, actionState, (byte) 2);
                                        composer.n0(openCallback);
                                    }
                                    io1 onOpen = (io1) openCallback;
                                    contactSettings.add(new Setting(name, null, null, null, null, false, false, warning, false, avatar, null,
                                            null, null, onOpen, 30462));
                                }
                                composer.t();
                                Setting[] contactArray = (Setting[]) contactSettings.toArray(new Setting[0]);
                                ExportStateHelper.settingsGroup(null, null, Arrays.copyOf(contactArray, contactArray.length), null, 0.0F, composer, 54, 24);
                                composer.t();
                            }
                            // The group list is filtered from settingsState.friends, not from
                            // contacts, and is passed with a ContactComparator of byte 16 to
                            // mf0.U0. Group rows carry an avatar but no click callback.
                            Iterable friends = settingsState.friends;
                            ArrayList groupFriends = new ArrayList<>();
                            for (Object item : friends) {
                                if (((Friend) item).group != null) {
                                    groupFriends.add(item);
                                }
                            }
                            List sortedGroups = mf0.U0(groupFriends, new ContactComparator((byte) 16));
                            if (!sortedGroups.isEmpty()) {
                                composer.d0(1249538442);
                                String groupsTitle = wb2.x(R.string.contacts_groups, composer);
                                composer.d0(1249540410);
                                ArrayList groupSettings = new ArrayList<>(nf0.q0(sortedGroups, 10));
                                for (Friend friend : (List<Friend>) sortedGroups) {
                                    groupSettings.add(new Setting(friend.name, null, null, null, null, false, false, null, false,
                                            tv.M(-1075350013, new ContactAction(friend, (byte) 5), composer), null, null, null, null, 63486));
                                }
                                composer.t();
                                Setting[] groupArray = (Setting[]) groupSettings.toArray(new Setting[0]);
                                ExportStateHelper.settingsGroup(groupsTitle, null, Arrays.copyOf(groupArray, groupArray.length), null, 0.0F, composer, 48, 24);
                                composer.t();
                            } else {
                                // With no grouped friends, only an empty d0/t pair with its own
                                // key is emitted, and no group is added.
                                composer.d0(81497292);
                                composer.t();
                            }
                            composer.t();
                        } else if (qp4.N(title, "contact:", false)) {
                            composer.d0(1249559598);
                            Object match = null;
                            Iterator iterator = settingsState.friends.iterator();
                            while (iterator.hasNext()) {
                                Object item = iterator.next();
                                if (m82.d(((Friend) item).key, jp4.e0(title, "contact:"))) {
                                    match = item;
                                    break;
                                }
                            }
                            Friend friend = (Friend) match;
                            if (friend == null) {
                                composer.d0(81641875);
                                composer.t();
                            } else {
                                composer.d0(81641876);
                                ExportStateHelper.contactDetailScreen(navigator, friend, composer, 8);
                                composer.t();
                            }
                            composer.t();
                        } else {
                            // Any other title leaves the padded column empty apart from its own
                            // d0/t pair.
                            composer.d0(81744300);
                            composer.t();
                        }
                    }
                    // s pairs with the padded column's h0, and t with the d0 opened before it.
                    composer.s();
                    composer.t();
                }
            }
        } else {
            // Reached when the T check returns false. No part of the page is rebuilt on this run.
            composer.W();
        }
        return x75.a;
    }
}
