/*
 * Draws one of four composable bodies, chosen by kind. Each body reads its inputs from the shared
 * fields parent, listener, onSubmit and flags, so callers must fill them with the types that
 * branch casts to. Every branch gets the composer session as p1 and an int of change bits as p2,
 * and either runs its body or skips its group. Kind 0 shows the contact action sheet with its
 * report, error and confirm dialogs. Kind 1 lays out leading and trailing content under two theme
 * colours, kind 2 opens a routed bottom sheet, and any other kind draws a labelled row with an
 * optional dot badge.
 */
package unnamed;

import android.content.res.Resources;

import app.jalvero.android.floss.R;

import java.lang.invoke.VarHandle;
import java.util.List;

public final class ComposeLambda2 implements ConversationEvent {
    /**
     * In kind 0 it starts the mode at LEAVE and hides the action sheet. In kind 1 it picks
     * colours, in kind 2 it keys the route initializer, and in the row branch it swaps the click
     * for a badge.
     */
    public boolean flags;

    /**
     * Cast per branch: ProfileHolder in kinds 0 and 2, ContentLambda in kind 1, String label
     * otherwise. A mismatched type fails with ClassCastException at the cast.
     */
    public Object parent;

    /**
     * Cast per branch: Contact in kind 0, MetricsKey in kind 1, Task in kind 2, MutableValue
     * unread count otherwise.
     */
    public Object listener;

    /**
     * Cast per branch: Task action in kind 0, ContentLambda trailing in kind 1, Task trailing in
     * kind 2, Task action otherwise.
     */
    public Invokable onSubmit;

    /**
     * Set only by the constructor. Values 0 to 2 pick their own branch, and every other value
     * falls to the row branch.
     */
    public final byte kind;

    public ComposeLambda2(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Slots that have never been written hold this marker, so comparing against it tells a
        // first pass from a later one.
        ComposeMarker empty = SlotDefaults.marker;
        EmptyResult unit = EmptyResult.INSTANCE;
        switch (kind) {
            case 0: {
                ProfileHolder profileHolder = (ProfileHolder) this.parent;
                Contact contact = (Contact) this.listener;
                String name = contact.name;
                Task action = (Task) this.onSubmit;
                boolean hideCancel = this.flags;
                int compositeHash = (int) p2;
                Session composer = (Session) p1;
                // shouldExecute decides from bit 0 of compositeHash and from whether the low two
                // bits equal 2. When it returns false, the whole group is skipped and the previous
                // output is kept.
                if (composer.shouldExecute((compositeHash & 1), ((compositeHash & 3) != 2))) {
                    // The screen flow becomes a state for this pass. It is handed to the sheet
                    // body rather than read here.
                    MutableValue sheetFlow = ComposeUtils.collectState(profileHolder.manager.screenFlow, composer);
                    SyncManager manager = profileHolder.manager;
                    Resources resources = (Resources) composer.consume(AndroidLocals.localResources);
                    // rememberedSlot takes no key, so the six remember blocks below rely on being
                    // read in the same order every pass. Inserting, removing or reordering one
                    // would hand later blocks each other's values.
                    Object localRef = composer.rememberedSlot();
                    if (localRef == empty) {
                        // With hideCancel the dialog opens straight into LEAVE mode; otherwise no
                        // mode dialog shows until something sets a mode. The value is fixed on the
                        // first pass, so a later change of flags does not reset it.
                        localRef = ComposeStates.stateOf(hideCancel ? DialogMode.LEAVE : null);
                        composer.updateSlot(localRef);
                    }
                    MutableValue modeState = (MutableValue) localRef;
                    Object nameRef = composer.rememberedSlot();
                    if (nameRef == empty) {
                        // The editable title starts as the contact name captured on the first
                        // pass. Later changes to contact.name do not reach it.
                        nameRef = ComposeStates.stateOf(name);
                        composer.updateSlot(nameRef);
                    }
                    MutableValue titleState = (MutableValue) nameRef;
                    Object blockedRef = composer.rememberedSlot();
                    if (blockedRef == empty) {
                        blockedRef = ComposeStates.stateOf(Boolean.FALSE);
                        composer.updateSlot(blockedRef);
                    }
                    MutableValue blocked = (MutableValue) blockedRef;
                    Object dismissRef = composer.rememberedSlot();
                    if (dismissRef == empty) {
                        // When this turns true, the next pass shows the report sheet in place of
                        // everything else below.
                        dismissRef = ComposeStates.stateOf(Boolean.FALSE);
                        composer.updateSlot(dismissRef);
                    }
                    MutableValue dismissed = (MutableValue) dismissRef;
                    Object reportedRef = composer.rememberedSlot();
                    if (reportedRef == empty) {
                        reportedRef = ComposeStates.stateOf(Boolean.FALSE);
                        composer.updateSlot(reportedRef);
                    }
                    MutableValue reported = (MutableValue) reportedRef;
                    Object pendingNameRef = composer.rememberedSlot();
                    if (pendingNameRef == empty) {
                        // Holds a ValuePair of title and message for the error dialog, or null
                        // while no error dialog is shown.
                        pendingNameRef = ComposeStates.stateOf(null);
                        composer.updateSlot(pendingNameRef);
                    }
                    MutableValue pendingName = (MutableValue) pendingNameRef;
                    MutableValue settingsState = ComposeUtils.collectState(manager.settings.flow, composer);
                    // The report sheet replaces the action sheet and every dialog, so while it is
                    // up neither pending errors nor the mode dialog are drawn.
                    if (((Boolean) dismissed.getValue())) {
                        composer.startReplaceGroup(972164650);
                        // The handler is rebuilt only on the first pass or when action changes. It
                        // carries both action and the dismissed state.
                        boolean changed = (composer.changed(action));
                        Object shownRef = composer.rememberedSlot();
                        if (changed || shownRef == empty) {
                            ClickHandler clickHandler = new ClickHandler((byte) 2);
                            clickHandler.callback = action;
                            clickHandler.state = dismissed;
                            shownRef = clickHandler;
                            // The fence orders the field stores before the object is published
                            // into the slot, so a reader never sees the handler with unset fields.
                            VarHandle.storeStoreFence();
                            composer.updateSlot(shownRef);
                        }
                        Task shown = (Task) shownRef;
                        ComposeUtils.reportSheet(profileHolder, contact, shown, composer, 8);
                        composer.endReplaceGroup(false);
                    } else {
                        // Empty groups are still started and ended so that each branch keeps its
                        // own keyed group. This keeps slot positions stable when the branch taken
                        // changes between passes.
                        composer.startReplaceGroup(972260750);
                        composer.endReplaceGroup(false);
                        // The action sheet is drawn only when hideCancel is false; in LEAVE-only
                        // use, the confirmation dialog below is the only UI.
                        if (!hideCancel) {
                            composer.startReplaceGroup(-2046842756);
                            // Every state holder is handed to the sheet body, so its contents can
                            // read and write the mode, error, report and title states shared with
                            // the dialogs below.
                            ActionLambda actionLambda = new ActionLambda();
                            actionLambda.contact = contact;
                            actionLambda.resources = resources;
                            actionLambda.manager = manager;
                            actionLambda.action = action;
                            actionLambda.sheet = sheetFlow;
                            actionLambda.nameState = settingsState;
                            actionLambda.leaveState = modeState;
                            actionLambda.profile = profileHolder;
                            actionLambda.blockedState = blocked;
                            actionLambda.reportedState = reported;
                            actionLambda.errorState = pendingName;
                            actionLambda.sheetOpen = dismissed;
                            actionLambda.titleState = titleState;
                            VarHandle.storeStoreFence();
                            // The body is wrapped under a fixed key, which must stay unique within
                            // this group.
                            ContentLambda localComposable = ComposeUtils.composableLambda(183634561, actionLambda, composer);
                            Dialogs.bottomSheet(action, null, 0L, 0L, null, null, false, localComposable, composer, 0x00C00000, 0x7E);
                            composer.endReplaceGroup(false);
                        } else {
                            composer.startReplaceGroup(975620654);
                            composer.endReplaceGroup(false);
                        }
                        // first is cast to the title and second to the message, so a pair holding
                        // anything but strings fails here.
                        ValuePair pending = (ValuePair) pendingName.getValue();
                        if (pending == null) {
                            composer.startReplaceGroup(975642632);
                            composer.endReplaceGroup(false);
                        } else {
                            composer.startReplaceGroup(975642633);
                            String title = (String) pending.first;
                            String message = (String) pending.second;
                            Object onDismissRef = composer.rememberedSlot();
                            // The dismiss handler captures only pendingName, whose identity never
                            // changes after the first pass. It is therefore remembered once, with
                            // no change check.
                            if (onDismissRef == empty) {
                                DeleteHandler deleteHandler = new DeleteHandler((byte) 11);
                                deleteHandler.state = pendingName;
                                onDismissRef = deleteHandler;
                                VarHandle.storeStoreFence();
                                composer.updateSlot(onDismissRef);
                            }
                            Task onDismiss = (Task) onDismissRef;
                            // The button, title and message lambdas are rebuilt every pass because
                            // they capture the current pending text.
                            ErrorLambda errorLambda = new ErrorLambda((byte) 4);
                            errorLambda.state = pendingName;
                            VarHandle.storeStoreFence();
                            ContentLambda confirmButton = ComposeUtils.composableLambda(123263111, errorLambda, composer);
                            TitleLambda pendingTitle = new TitleLambda((byte) 4);
                            pendingTitle.text = title;
                            VarHandle.storeStoreFence();
                            ContentLambda titleContent = ComposeUtils.composableLambda(382992267, pendingTitle, composer);
                            TitleLambda pendingMessage = new TitleLambda((byte) 5);
                            pendingMessage.text = message;
                            VarHandle.storeStoreFence();
                            ContentLambda messageContent = ComposeUtils.composableLambda(-1699559092, pendingMessage, composer);
                            AlertBox.show(onDismiss, confirmButton, null, null, null, titleContent, messageContent, null, 0L, 0L, 0L, 0L,
                                    null, composer, 1769526, 0x3F9C);
                            composer.endReplaceGroup(false);
                        }
                        // A null mode means no confirmation dialog. Any non-null mode shows it,
                        // whether or not the error dialog above is also showing.
                        DialogMode mode = (DialogMode) modeState.getValue();
                        if (mode == null) {
                            composer.startReplaceGroup(975981958);
                            composer.endReplaceGroup(false);
                        } else {
                            composer.startReplaceGroup(975981959);
                            // ordinal 0 blocks, 1 renames, 2 leaves
                            String titleText;
                            // Example: with hideCancel true and name "Team", the mode starts as
                            // LEAVE, so the title is leave_name formatted with "Team" and the
                            // confirm text is leave_action.
                            switch (mode.ordinal()) {
                                case 1:
                                    composer.startReplaceGroup(-854979204);
                                    composer.endReplaceGroup(false);
                                    titleText = resources.getString(R.string.rename_name, name);
                                    // getClass() makes a null string fail at once with
                                    // NullPointerException instead of later in the dialog.
                                    titleText.getClass();
                                    break;
                                case 2:
                                    composer.startReplaceGroup(-854976549);
                                    composer.endReplaceGroup(false);
                                    titleText = resources.getString(R.string.leave_name, name);
                                    titleText.getClass();
                                    break;
                                case 0:
                                    composer.startReplaceGroup(-854984000);
                                    // Once a report is recorded, the block title becomes a thanks
                                    // message read through stringRes rather than through
                                    // resources.
                                    if (((Boolean) reported.getValue())) {
                                        composer.startReplaceGroup(-854983619);
                                        titleText = ListFilters.stringRes(R.string.thanks_for_reporting, composer);
                                        composer.endReplaceGroup(false);
                                    } else {
                                        composer.startReplaceGroup(-854981861);
                                        composer.endReplaceGroup(false);
                                        titleText = resources.getString(R.string.block_name, name);
                                        titleText.getClass();
                                    }
                                    composer.endReplaceGroup(false);
                                    break;
                                default: {
                                    composer.startReplaceGroup(-854985405);
                                    composer.endReplaceGroup(false);
                                    ExceptionSink.fail(mode);
                                    // Reached only if fail returns; it keeps the switch from
                                    // ending with titleText unassigned.
                                    throw null;
                                }
                            }
                            String confirmText;
                            switch (mode.ordinal()) {
                                case 1:
                                    composer.startReplaceGroup(-854969614);
                                    confirmText = ListFilters.stringRes(R.string.ui_rename, composer);
                                    composer.endReplaceGroup(false);
                                    break;
                                case 2:
                                    composer.startReplaceGroup(-854967403);
                                    confirmText = ListFilters.stringRes(R.string.leave_action, composer);
                                    composer.endReplaceGroup(false);
                                    break;
                                case 0:
                                    composer.startReplaceGroup(-854972350);
                                    composer.endReplaceGroup(false);
                                    // Only the block mode formats the contact name into its button
                                    // text; rename and leave use fixed strings.
                                    confirmText = resources.getString(R.string.block_action_name, name);
                                    break;
                                default: {
                                    composer.startReplaceGroup(-854973903);
                                    composer.endReplaceGroup(false);
                                    ExceptionSink.fail(mode);
                                    throw null;
                                }
                            }
                            confirmText.getClass();
                            // The non-short-circuit | makes both change checks run every pass. The
                            // action handler is rebuilt when either hideCancel or action changes.
                            boolean handlerChanged = composer.changedBoolean(hideCancel) | (composer.changed(action));
                            Object handlerRef = composer.rememberedSlot();
                            if (handlerChanged || handlerRef == empty) {
                                ActionHandler actionHandler = new ActionHandler((byte) 0);
                                actionHandler.leaveOnly = hideCancel;
                                actionHandler.callback = action;
                                actionHandler.modeState = modeState;
                                actionHandler.reportedState = reported;
                                handlerRef = actionHandler;
                                VarHandle.storeStoreFence();
                                composer.updateSlot(handlerRef);
                            }
                            Task shown = (Task) handlerRef;
                            // Comparing shown ties this rebuild to the action handler above: a new
                            // action handler also yields a new dismiss handler wrapping it with
                            // the blocked state.
                            boolean shownChanged = (composer.changed(shown));
                            Object dismissHandlerRef = composer.rememberedSlot();
                            if (shownChanged || dismissHandlerRef == empty) {
                                ClickHandler clickHandler = new ClickHandler((byte) 0);
                                clickHandler.callback = shown;
                                clickHandler.state = blocked;
                                dismissHandlerRef = clickHandler;
                                VarHandle.storeStoreFence();
                                composer.updateSlot(dismissHandlerRef);
                            }
                            Task onDismissRequest = (Task) dismissHandlerRef;
                            // The confirm body captures the current mode and confirm text, so it
                            // is rebuilt every pass rather than remembered.
                            ConfirmLambda confirmLambda = new ConfirmLambda((byte) 2);
                            confirmLambda.mode = mode;
                            confirmLambda.manager = manager;
                            confirmLambda.contact = contact;
                            confirmLambda.action = action;
                            confirmLambda.blockedState = blocked;
                            confirmLambda.titleState = titleState;
                            confirmLambda.modeState = modeState;
                            confirmLambda.confirmText = confirmText;
                            VarHandle.storeStoreFence();
                            ContentLambda confirmButton = ComposeUtils.composableLambda(794121752, confirmLambda, composer);
                            // The dismiss button shares the action handler and the blocked and
                            // reported states with the confirm path.
                            MessageLambda messageLambda = new MessageLambda((byte) 3);
                            messageLambda.callback = shown;
                            messageLambda.blockedState = blocked;
                            messageLambda.mode = mode;
                            messageLambda.reportedState = reported;
                            VarHandle.storeStoreFence();
                            ContentLambda dismissButton = ComposeUtils.composableLambda(1570369306, messageLambda, composer);
                            TitleLambda titleLambda = new TitleLambda((byte) 6);
                            titleLambda.text = titleText;
                            VarHandle.storeStoreFence();
                            ContentLambda titleContent = ComposeUtils.composableLambda(-1948350436, titleLambda, composer);
                            // The dialog text body receives the mode, resources and contact
                            // together with the editable title and reported states.
                            ButtonLambda buttonLambda = new ButtonLambda((byte) 0);
                            buttonLambda.mode = mode;
                            buttonLambda.resources = resources;
                            buttonLambda.contact = contact;
                            buttonLambda.titleState = titleState;
                            buttonLambda.reportedState = reported;
                            VarHandle.storeStoreFence();
                            AlertBox.show(onDismissRequest, confirmButton, null, dismissButton, null, titleContent,
                                    ComposeUtils.composableLambda(587256989, buttonLambda, composer), null, 0L, 0L, 0L, 0L,
                                    null, composer, 1772592, 0x3F94);
                            composer.endReplaceGroup(false);
                        }
                    }
                } else {
                    // Nothing changed, so the previous output and slots of this group are kept as
                    // they are.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                ContentLambda content = (ContentLambda) this.parent;
                MetricsKey metrics = (MetricsKey) this.listener;
                boolean hideCancel = this.flags;
                ContentLambda trailing = (ContentLambda) this.onSubmit;
                int compositeHash = (int) p2;
                Session composer = (Session) p1;
                if (composer.shouldExecute((compositeHash & 1), ((compositeHash & 3) != 2))) {
                    // The leading content is optional; without it only the second part is drawn.
                    if (content != null) {
                        composer.startReplaceGroup(-864613344);
                        // hideCancel picks rangeEnd over trackStart as the content colour here.
                        // The second part below picks rangeStart over padEnd in the same way.
                        ColorState colorState = ThemeRef.contentColor.provide(ColorValue.of(hideCancel ? metrics.rangeEnd : metrics.trackStart));
                        ClickAction clickAction = new ClickAction((byte) 9);
                        clickAction.content = content;
                        VarHandle.storeStoreFence();
                        ContentLambda composableLambda = ComposeUtils.composableLambda(1241781204, clickAction, composer);
                        Token.render(colorState, composableLambda, composer, 56);
                        composer.endReplaceGroup(false);
                    } else {
                        composer.startReplaceGroup(-864297175);
                        composer.endReplaceGroup(false);
                    }
                    ColorState colorState = ThemeRef.contentColor.provide(ColorValue.of(hideCancel ? metrics.rangeStart : metrics.padEnd));
                    ContentAction contentAction = new ContentAction((byte) 2);
                    // content is passed here even when null, together with trailing.
                    contentAction.content = content;
                    contentAction.trailing = trailing;
                    VarHandle.storeStoreFence();
                    ContentLambda composableLambda = ComposeUtils.composableLambda(-893579015, contentAction, composer);
                    Token.render(colorState, composableLambda, composer, 56);
                    // This empty group keeps the same group structure on every pass.
                    composer.startReplaceGroup(-863079991);
                    composer.endReplaceGroup(false);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                ProfileHolder profileHolder = (ProfileHolder) this.parent;
                boolean hideCancel = this.flags;
                Task trailing = (Task) this.onSubmit;
                Task content = (Task) this.listener;
                int compositeHash = (int) p2;
                Session composer = (Session) p1;
                if (composer.shouldExecute((compositeHash & 1), ((compositeHash & 3) != 2))) {
                    MutableValue sheetFlow = ComposeUtils.collectState(profileHolder.manager.screenFlow, composer);
                    NavState navState = ComposeStates.rememberNavState(composer);
                    Object scopeRef = composer.rememberedSlot();
                    if (scopeRef == empty) {
                        // The scope is created once and then shared with the sheet body through
                        // scopeLambda.
                        scopeRef = ComposeUtils.rememberScope(composer);
                        composer.updateSlot(scopeRef);
                    }
                    TaskScope coroutine = (TaskScope) scopeRef;
                    // With no inputs, the saved route list is keyed only by this call site. The
                    // init function is swapped when hideCancel changes.
                    Object[] inputs = new Object[0];
                    boolean changed = (composer.changedBoolean(hideCancel));
                    Object initRef = composer.rememberedSlot();
                    if (changed || initRef == empty) {
                        // The initializer captures hideCancel as leaveOnly and builds the starting
                        // route list for rememberSaved.
                        KeyFunction keyFunction = new KeyFunction();
                        keyFunction.leaveOnly = hideCancel;
                        initRef = keyFunction;
                        VarHandle.storeStoreFence();
                        composer.updateSlot(initRef);
                    }
                    Task init = (Task) initRef;
                    MutableValue routeState = (MutableValue) NetworkUtils.rememberSaved(inputs, init, composer, 0);
                    AppConfig appConfig = (AppConfig) composer.consume(LocalAppConfig.current);
                    // The timeout from the app config is passed to bottomSheet as its third
                    // argument.
                    long stopTimeout = appConfig.settings.timeoutMillis;
                    // ratio is 0.5 when the current route key is in compactScreens and 1.0
                    // otherwise. fullHeight is false only for Profile, Scan and Linked; for
                    // example, key "Scan" gives fullHeight false.
                    Float ratio = Dialogs.compactScreens.contains(CollectionUtils.keyOf((List) routeState.getValue())) ? 0.5F : 1.0F;
                    boolean fullHeight = (!ListUtils.of(new String[]{"Profile", "Scan", "Linked"}).contains(CollectionUtils.keyOf(
                            (List) routeState.getValue())));
                    // The sheet body gets the profile, routes, scope, nav state, both callbacks
                    // and the screen state, so navigation inside the sheet works on the same state
                    // used here.
                    ScopeLambda scopeLambda = new ScopeLambda((byte) 1);
                    scopeLambda.profile = profileHolder;
                    scopeLambda.routes = routeState;
                    scopeLambda.scope = coroutine;
                    scopeLambda.navState = navState;
                    scopeLambda.trailing = trailing;
                    scopeLambda.content = content;
                    scopeLambda.screen = sheetFlow;
                    VarHandle.storeStoreFence();
                    ContentLambda localComposable = ComposeUtils.composableLambda(537207075, scopeLambda, composer);
                    Dialogs.bottomSheet(trailing, navState, stopTimeout, 0L, null, ratio, fullHeight, localComposable, composer, 0x00C00000, 24);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                boolean hideCancel = this.flags;
                Task action = (Task) this.onSubmit;
                String label = (String) this.parent;
                // The count is only read, through getValue, when the badge is drawn.
                ReadableValue unreadCount = (MutableValue) this.listener;
                int compositeHash = (int) p2;
                Session composer = (Session) p1;
                if (composer.shouldExecute((compositeHash & 1), ((compositeHash & 3) != 2))) {
                    ModifierState base = ModifierDefaults.empty;
                    // Rows are at least 44 high and, after the click modifier, padded 18 on each
                    // side.
                    ModifierState heightModifier = Sizes.minHeight(base, 44.0F, 0.0F, 2);
                    ModifierState clickModifier;
                    // Without hideCancel the whole row is clickable and calls action. With it the
                    // row is inert and the dot badge is drawn instead.
                    if (!hideCancel) {
                        clickModifier = Clicks.onClick(base, false, null, null, action, 15);
                    } else {
                        clickModifier = base;
                    }
                    ModifierState paddedModifier = Padding.horizontal(heightModifier.then(clickModifier), 18.0F, 0.0F, 2);
                    Object semanticsRef = composer.rememberedSlot();
                    if (semanticsRef == empty) {
                        // The semantics block is remembered once and reused on every pass.
                        semanticsRef = new ClickBlock((byte) 21);
                        composer.updateSlot(semanticsRef);
                    }
                    ModifierState rowModifier = Clickable.merged(paddedModifier, true, (UnaryFunction) semanticsRef);
                    Logger logger = new Logger((byte) 9);
                    VarHandle.storeStoreFence();
                    BoxState chipState = BoxFactory.rowPolicy(new BoxParams(8.0F, true, logger),
                            ReportPreferences.verticalAlignment, composer, 0x36);
                    int compositeKey = Long.hashCode(composer.compositeKeyHash);
                    LocalMap locals = composer.currentLocalMap();
                    ModifierState materialized = ModifierSupport.materialize(composer, rowModifier);
                    UiNodes.defaults.getClass();
                    // emits the row node
                    composer.startNode();
                    // On the first pass a new layout node is created; later passes reuse the
                    // existing node.
                    if (composer.inserting) {
                        composer.createNode(NodeFactories.layoutNode);
                    } else {
                        composer.useNode();
                    }
                    NodeSetter setMeasurePolicy = ReportPreferences.setMeasurePolicy;
                    // Measure policy, locals and key hash are written first, then checkReuse runs,
                    // and the modifier is set last.
                    NodeUpdates.set(setMeasurePolicy, composer, chipState);
                    NodeSetter setLocals = ReportPreferences.setLocals;
                    NodeUpdates.set(setLocals, composer, locals);
                    Integer keyHash = compositeKey;
                    NodeSetter setKeyHash = ReportPreferences.setKeyHash;
                    NodeUpdates.set(setKeyHash, composer, keyHash);
                    NodeUpdates.checkReuse(composer);
                    NodeSetter setModifier = ReportPreferences.setModifier;
                    NodeUpdates.set(setModifier, composer, materialized);
                    // A small fixed-size square is drawn before the label.
                    ColorDraw.box(Token.background(Sizes.square(base, 7.0F), 0xFFFF000000000000L, Shapes.rectangle), composer, 0);
                    FontSpec fontFamily = Fonts.standard;
                    long packed = TextUnits.sp(16);
                    // Text is set at 16sp and reused for the badge dots.
                    TextSpec textSpec = new TextSpec(0xFF00000000000000L, packed, null, fontFamily, 0L, 0, 0L, 16777180);
                    Labels.text(label, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 1, 0, textSpec,
                            composer, 0, 0x6000, 0x01BFFE);
                    if (hideCancel) {
                        composer.startReplaceGroup(1498924872);
                        // The badge is fixed at 18 in size and shifted 6 to the left.
                        ModifierState badgeModifier = Offsets.offset(
                                Sizes.fixedSize(Padding.only(base, 0.0F, 0.0F, 0.0F, 0.0F, 14), 18.0F), -6.0F, 0.0F);
                        Object badgeSemanticsRef = composer.rememberedSlot();
                        if (badgeSemanticsRef == empty) {
                            badgeSemanticsRef = new ClickBlock((byte) 22);
                            composer.updateSlot(badgeSemanticsRef);
                        }
                        ModifierState badgeSemantics = Clickable.of(badgeModifier, (UnaryFunction) badgeSemanticsRef);
                        Sizing boxPolicy = ColorDraw.measurePolicy(ReportPreferences.boxAlignment, false);
                        int compositeKey2 = Long.hashCode(composer.compositeKeyHash);
                        LocalMap locals2 = composer.currentLocalMap();
                        ModifierState materialized2 = ModifierSupport.materialize(composer, badgeSemantics);
                        // emits the badge box node
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(NodeFactories.layoutNode);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdates.set(setMeasurePolicy, composer, boxPolicy);
                        NodeUpdates.set(setLocals, composer, locals2);
                        Formatter.applyKeyHash(compositeKey2, composer, setKeyHash, composer);
                        NodeUpdates.set(setModifier, composer, materialized2);
                        // One dot per unread item; for example, a count of 3 gives "...". Any
                        // Number type works, since intValue is taken.
                        String countText = StringMatcher.repeat(((Number) unreadCount.getValue()).intValue(), ".");
                        Labels.text(countText, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 1, 0,
                                textSpec, composer, 0, 0x6000, 0x01BFFE);
                        // Closes the badge node emitted above, before the enclosing replace group
                        // is closed.
                        composer.endReplaceGroup(true);
                    } else {
                        composer.startReplaceGroup(-777826994);
                    }
                    composer.endReplaceGroup(false);
                    // Closes the row node opened by the first startNode.
                    composer.endReplaceGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }

}
