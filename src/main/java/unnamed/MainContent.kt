package unnamed

import android.view.View
import android.view.accessibility.AccessibilityManager
import app.jalvero.android.MainActivity
import app.jalvero.android.floss.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import uniffi.yo.ListKind
import uniffi.yo.YoNameField
import uniffi.yo.YoNamePhase
import uniffi.yo.YoNameState
import uniffi.yo.YoSignUp

/**
 * MainActivity's root content (set as IconSlot 176211634): the screen the controller's state asks
 * for. Signed out: the tutorial pager above the name card. Signed in: the settings page last pushed
 * on the route list (ClickAction), else the home list, led by the notification prompt while
 * notifications are off.
 */
class MainContent : Function2<Any?, Any?, Any?> {
    @JvmField var activity: MainActivity? = null

    override fun invoke(composerArg: Any?, changed: Any?): Any? {
        val composer = composerArg as Composer
        val activity = activity!!
        val model = activity.getViewModel()
        val controller = model.dispatcher
        val state = Effects.collectState(controller.stateFlow, composer).value as AppState
        val routes = remember(composer) { MutableStateFactory.create(emptyList<String>()) }
        val screen = Effects.collectState(controller.screen, composer).value
        val devicePrompt = Effects.collectState(controller.deviceLimitPrompt, composer).value as DeviceLimitPrompt?
        when {
            // The first state (AppState(-1)) is loading until the saved session was looked at.
            state.loading -> {}
            devicePrompt != null -> group(composer, 7) { deviceLimit(devicePrompt, composer) }
            state.username == null -> group(composer, 1) { signUp(activity, controller, state, composer) }
            model.isCameraIntent.value as Boolean -> group(composer, 4) { camera(activity, model, state, composer) }
            // A friend's received photos and videos (AccountRecovery.openViewer), until the viewing ends.
            screen is MediaViewer -> group(composer, 5) { screen.show(activity, controller, composer) }
            state.invitation != null -> group(composer, 6) { invitation(controller, state.invitation, composer) }
            (routes.value as List<*>).isNotEmpty() -> group(composer, 2) { settings(activity, model, state, routes, composer) }
            else -> group(composer, 3) { home(activity, model, state, routes, composer) }
        }
        return kotlin.Unit
    }

    /** The tutorial pager, then the name card whose Done (or Enter) submits the typed name. */
    private fun signUp(activity: MainActivity, controller: AccountRecovery, state: AppState, composer: Composer) {
        val accessible = activity.getSystemService(AccessibilityManager::class.java)?.isTouchExplorationEnabled == true
        // The tutorial pager, ROW_WIDTH wide, scaled down to fit the screen's width.
        Layouts.boxWithConstraints(ModifierCompanion.INSTANCE, null, ComposableLambdas.rememberLambda(-1009381554, AnimatedProgressLambda().also { it.enabled = accessible }, composer), composer, 3072, 6)
        val field = remember(composer) { YoNameField(controller.serverConfig) }
        val text = remember(composer) { MutableStateFactory.create("") }
        val nameState = remember(composer) { MutableStateFactory.create(field.state()) }
        val phaseState = remember(composer) { MutableStateFactory.create(null) }
        val submitting = remember(composer) { MutableStateFactory.create(false) }
        val scope = Effects.rememberScope(composer).let { s -> remember(composer) { object : cp0, CoroutineScope by s {} } }
        val view = composer.consume(AndroidLocals.LOCAL_VIEW) as View
        val submit = NameSubmitAction().also {
            it.status = controller.stateFlow.value
            it.field = field
            it.submitting = submitting
            it.nameState = nameState
            it.phaseState = phaseState
            it.view = view
            it.scope = scope
            it.recovery = controller
            it.resultState = text
        }
        // A typed name is checked at the hub after the field's pause; a sign-up waiting on that
        // check goes ahead once the check decides GO.
        val check: suspend (Any?) -> Unit = {
            val wait = field.typed_woJcscw(text.value as String, false)
            nameState.value = field.state()
            if (wait != null) {
                delay(wait.data)
                val checked = withContext(Dispatchers.IO) { field.check_VKZWuLQ(System.currentTimeMillis()) }
                nameState.value = checked
                if (checked.decided == YoSignUp.GO) submit(null, view, scope, null, controller, nameState, text, null, submitting, field, phaseState, YoSignUp.GO)
            }
        }
        Effects.launched(arrayOf(text.value), check, composer)
        // Compose's LocalDensity: the screen's density and font scale.
        val density = remember(composer) { DensityScale(activity.resources.displayMetrics.density, activity.resources.configuration.fontScale) }
        val measurer = remember(composer) { TextMeasuring(density) }
        val card = NameCardContent().also {
            it.source = measurer
            it.text = text.value as String
            it.style = density
            it.enabled = !(submitting.value as Boolean)
            it.modifier = ModifierCompanion.INSTANCE
            it.label = StringResources.stringResource(R.string.type_name, composer)
            it.nameValue = submit
            it.layout = EditableTextState(text.value as String)
            it.callback = object : ActionFunction {
                override fun invoke(typed: Any?): Any? {
                    text.value = (typed as EditableTextState).text
                    phaseState.value = null
                    return kotlin.Unit
                }
            }
            it.namePhase = phaseState.value as YoNamePhase? ?: (nameState.value as YoNameState).phase
            // The badge is green while the name is free at the hub.
            it.active = (nameState.value as YoNameState).phase == YoNamePhase.OK
        }
        Layouts.boxWithConstraints(ModifierCompanion.INSTANCE, null, ComposableLambdas.rememberLambda(-1009381553, card, composer), composer, 3072, 6)
        // A failed sign-up, or the start-up's refusal, under the name card.
        group(composer, 5) { errorBanner(activity, controller, state, composer) }
    }

    /** The current problem, with its retry (kind 0) and clear. */
    private fun errorBanner(activity: MainActivity, controller: AccountRecovery, state: AppState, composer: Composer) {
        val error = state.error ?: return
        TextComposables.text(error, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
        val shown = remember(composer) { MutableStateFactory.create(true) }
        for (kind in 0..1) ErrorBannerContent(kind.toByte()).also { it.model = controller; it.context = activity; it.showError = shown }.g(composer, 0)
    }

    /**
     * The looked-up user's card (a profile link, HandleDeepLink): their name, or the lookup's answer
     * (THATS_YOU, NO_SUCH_USER). Accept and Yo adds them (ActionTask 28); No declines their request
     * when they asked first (ActionTask 27), else it only puts the card away.
     */
    private fun invitation(controller: AccountRecovery, invitation: Invitation, composer: Composer) {
        TextComposables.text(invitation.username, ModifierCompanion.INSTANCE, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
        if (invitation.text != null) {
            TextComposables.text(invitation.text, ModifierCompanion.INSTANCE, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
        } else {
            val accept = ModifierElement(ModifierCompanion.INSTANCE).also {
                it.onClick = io1 { ActionTask(28).also { t -> t.first = controller; t.second = invitation }.run(); controller.dismissInvite(); kotlin.Unit }
            }
            TextComposables.text(StringResources.stringResource(R.string.accept_and_yo, composer), accept, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
        }
        val no = ModifierElement(ModifierCompanion.INSTANCE).also {
            it.onClick = io1 {
                val request = controller.findContact(invitation.username, invitation.displayName)?.takeIf { f -> f.request }
                if (request != null) ActionTask(27).also { t -> t.first = controller; t.second = request }.run() else controller.dismissInvite()
                kotlin.Unit
            }
        }
        TextComposables.text(StringResources.stringResource(R.string.ui_no, composer), no, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
    }

    /**
     * An existing account signing in at its device limit (AccountRecovery.openClient): a row per
     * device; a tap replaces that device, No gives up the sign-in (a null choice).
     */
    private fun deviceLimit(prompt: DeviceLimitPrompt, composer: Composer) {
        for (device in prompt.devices) {
            val pick = ModifierElement(ModifierCompanion.INSTANCE).also {
                it.onClick = io1 { prompt.choice.complete(device.number); kotlin.Unit }
            }
            TextComposables.text(device.name ?: device.app, pick, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
        }
        val no = ModifierElement(ModifierCompanion.INSTANCE).also {
            it.onClick = io1 { prompt.choice.complete(null); kotlin.Unit }
        }
        TextComposables.text(StringResources.stringResource(R.string.ui_no, composer), no, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
    }

    /** The home list: a row per friend (renderYoRow through YoRowContent); a long press opens its list bar. */
    private fun home(activity: MainActivity, model: ShareIntentViewModel, state: AppState, routes: t23, composer: Composer) {
        val controller = model.dispatcher
        // In its own group, so the slots after it stay in place when the prompt comes or goes.
        group(composer, 4) { if (!(model.notificationsEnabled.value as Boolean)) AboutScreenContent(8).also { it.context = activity }.invoke(Scope.COLUMN, composer, 0) }
        // Your own name leads the list; it opens your Profile page.
        val profile = ModifierElement(ModifierCompanion.INSTANCE).also { it.onClick = io1 { routes.value = listOf("Profile"); kotlin.Unit } }
        TextComposables.text(state.username, profile, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
        // The current problem under your name; after the first Yo ever, its tip, which asks to turn
        // notifications on while they are off.
        group(composer, 5) { errorBanner(activity, controller, state, composer) }
        group(composer, 6) {
            if (state.firstYo) ComposeLambda(19).also { it.primary = activity.resources; it.secondary = MutableStateFactory.create(state); it.firstCapture = model.notificationsEnabled }.invoke(composer, 0)
        }
        val bar = remember(composer) { MutableStateFactory.create(null) }
        // The photos and videos held for their undo time, by send target (MediaSyncManager's outgoing timers).
        val timers = Effects.collectState(controller.sessionStore.timerState, composer).value as Map<*, *>
        // What another app shared naming no friend waits until a row's tap sends it to that row's friend.
        val shared = model.pendingItems.value as List<*>
        for ((friend, listed) in ListRowState.rows(state)) {
            composer.startMovableGroup(-1522416830, friend.key)
            // A row swiped away shows its undo in its place until the list commits the deletion.
            val deletion = state.deletion
            if (friend.key == deletion?.id) {
                val undo = ModifierElement(ModifierCompanion.INSTANCE).also { it.onClick = io1 { controller.undoRemove(); kotlin.Unit } }
                TextComposables.text("\u21B6 " + deletion.name, undo, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                composer.endGroup()
                continue
            }
            val held = (timers[friend.listKey()] as ExpiryTimer?)?.takeIf { t -> t.kind != ListKind.YO }
            val send = if (shared.isEmpty() || friend.request) null else io1 { ShareIntentViewModel.submitItems(model, friend, shared); kotlin.Unit }
            YoRowContent().also {
                it.flow = friend
                // A photo or video held for its undo time is the row's draft, and its click takes it back.
                it.row = listed.copy(draft = held?.let { t -> ListDraft(t.kind, t.count.toLong()) })
                it.actionC = io1 { controller.sendAction { c -> c.sessionStore.discardHeldMessages(friend.targetId()) }; kotlin.Unit }
                // Compose's Color: the ARGB int in the high 32 bits (sRGB).
                it.timeout = (friend.color.toLong() and 0xffffffffL) shl 32
                // A request's button is "Accept & Yo": accepting sends the Yo (DeliveryPoller.resendAfterApproval).
                it.actionA = send ?: io1 {
                    controller.sendAction { c -> if (friend.request) c.resendAfterApproval(friend) else c.sendYo(friend) }
                    kotlin.Unit
                }
                it.actionB = io1 { bar.value = friend; kotlin.Unit }
                // The incoming panel's tap opens the friend's received photos and videos.
                it.actionD = io1 { controller.openViewer(friend); kotlin.Unit }
                it.actionE = io1 { controller.sendAction { c -> c.respondToRequest(friend, false) }; kotlin.Unit }
                // A row swiped past half its width starts its deletion. A swipeable row's hold goes to onHold,
                // not onLongClick: it opens the bar too (until the camera's hold-to-record takes it).
                it.stateB = ko1 { controller.removeRow(friend); kotlin.Unit }
                it.stateD = ko1 { bar.value = friend; kotlin.Unit }
            }.g(composer, 0)
            composer.endGroup()
        }
        val open = bar.value as Friend? ?: return
        composer.startReplaceGroup(1940512390)
        val sheet = ProductListBarContent().also {
            it.item = open
            it.resources = activity.resources
            it.controller = controller
            it.onRemoved = io1 { bar.value = null; kotlin.Unit }
            it.activityState = Effects.collectState(controller.stateFlow, composer)
            it.pendingPhotos = Effects.collectState(controller.sessionStore.timerState, composer)
            it.menuVisible = remember(composer) { MutableStateFactory.create(null) }
            it.reporting = remember(composer) { MutableStateFactory.create(false) }
            it.reportStatus = remember(composer) { MutableStateFactory.create(null) }
            it.reportNotice = remember(composer) { MutableStateFactory.create(null) }
            it.membersVisible = remember(composer) { MutableStateFactory.create(false) }
            it.renameState = remember(composer) { MutableStateFactory.create(null) }
        }
        Dialogs.bottomSheet(io1 { bar.value = null; kotlin.Unit }, null, 0L, 0L, null, null, false,
            ComposableLambdas.remember(1940512391, sheet, composer), composer, 0, 0)
        // The bar's block (and a group's rename or leave) asks first.
        ListBarDialog.show(open, controller, activity.resources, sheet.menuVisible, sheet.renameState, composer, sheet.onRemoved)
        // The bar's Members (a group's) puts up its members screen.
        if (sheet.membersVisible.value == true) GroupScreen.show(open, state, sheet.activityState, sheet.membersVisible, controller, activity.resources, composer)
        composer.endReplaceGroup()
    }

    /** The settings page on top of the route list; its back pops it. */
    private fun settings(activity: MainActivity, model: ShareIntentViewModel, state: AppState, routes: t23, composer: Composer) {
        val pages = routes.value as List<*>
        // The page's title leads it, after a back arrow; clicking it goes back a page.
        val back = ModifierElement(ModifierCompanion.INSTANCE).also { it.onClick = io1 { routes.value = pages.dropLast(1); kotlin.Unit } }
        // A contact's page ("contact:" and its key) is titled with the friend's name.
        val title = state.friends.find { "contact:" + it.key == pages.last() }?.name ?: pages.last()
        TextComposables.text("\u2190 " + title, back, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
        if (pages.last() == "About") {
            // The About page: the app's rows, then its licences and source, in a group of their own, so the
            // slots they remember are not read by the next page's.
            group(composer, 1) {
                AboutScreenContent(0).also { it.context = activity }.invoke(Scope.COLUMN, composer, 0)
                AboutScreenContent(1).also { it.context = activity }.invoke(Scope.COLUMN, composer, 0)
            }
            return
        }
        val page = SettingsDetailContent().also {
            it.viewModel = model.dispatcher
            it.navigator = model
            it.settingsState = state
            it.actionState = routes
            it.onBack = io1 { routes.value = pages.dropLast(1); kotlin.Unit }
            it.context = activity
            it.resources = activity.resources
            it.userName = state.username
            it.contacts = state.friends
            it.isConnected = state.error == null && !state.broken
            it.flagEnabled = remember(composer) { MutableStateFactory.create(true) }
            it.supportMessage = remember(composer) { MutableStateFactory.create("") }
            it.supportThread = remember(composer) { MutableStateFactory.create(null) }
            it.updateState = remember(composer) { MutableStateFactory.create(false) }
            it.signOutState = remember(composer) { MutableStateFactory.create(false) }
            it.passkeyEnabled = remember(composer) { MutableStateFactory.create(state.recoveryPasskey) }
            it.countState = remember(composer) { MutableStateFactory.create(null) }
            it.recoveryState = remember(composer) { MutableStateFactory.create(null) }
            it.recoveryKeyState = remember(composer) { MutableStateFactory.create(null) }
            it.passkeyState = remember(composer) { MutableStateFactory.create(null) }
            it.keyState = remember(composer) { MutableStateFactory.create(null) }
            it.passkeyAction = remember(composer) { MutableStateFactory.create(null) }
            // The recovery group's footer shows the key its item shows, or the message its switches leave.
            it.footerState = it.recoveryKeyState
            it.blockedIndex = remember(composer) { MutableStateFactory.create(null) }
            it.contactIndex = remember(composer) { MutableStateFactory.create(null) }
        }
        // Sign out (the Account page's ClickAction 28 sets the flag): the controller signs out and the settings close.
        if (page.signOutState.value == true) {
            page.signOutState.value = false
            routes.value = emptyList<String>()
            model.dispatcher.sendAction { it.signOut() }
        }
        // Blocked's unblock and Block Contact's block pick the friend (ContactToggle 0/1); it is confirmed here.
        for ((pick, block) in listOf(page.blockedIndex to false, page.contactIndex to true)) {
            val friend = pick.value as Friend? ?: continue
            val yes = io1 { pick.value = null; model.dispatcher.sendAction { it.setBlocked(friend, block) }; kotlin.Unit }
            val rows = arrayOf(
                Setting(activity.getString(if (block) R.string.ui_block else R.string.ui_unblock), null, null, null, null, false, false, null, false, null, null, null, null, yes, 32766),
                Setting(activity.getString(R.string.ui_no), null, null, null, null, false, false, null, false, null, null, null, null, io1 { pick.value = null; kotlin.Unit }, 32766),
            )
            ExportStateHelper.settingsGroup(if (block) activity.getString(R.string.block_name, friend.name) else friend.name, null, rows, null, 0f, composer, 0, 0)
        }
        page.p(Scope.COLUMN, pages.last(), composer, 0)
    }

    /**
     * The camera (opened by yo://camera: the camera tile and widget): the preview, the lens switch, and a
     * row per friend; holding a row sends them a photo, a longer hold a clip (FriendHoldHandler).
     */
    private fun camera(activity: MainActivity, model: ShareIntentViewModel, state: AppState, composer: Composer) {
        val camera = remember(composer) { CameraViewState(activity) }
        val preview = remember(composer) { CameraPreviewView(activity) }
        val errors = remember(composer) { ErrorSink { model.showMessage(it) } }
        remember(composer) { camera.bind(preview, activity, errors) }
        val lock = remember(composer) { BarTapLock() }
        val selectedName = remember(composer) { MutableStateFactory.create(null) }
        val view = composer.consume(AndroidLocals.LOCAL_VIEW) as View
        val scope = Effects.rememberScope(composer)
        val hold = remember(composer) {
            FriendHoldHandler(model.dispatcher, view, scope, camera, lock, selectedName, MutableStateFactory.create(0),
                MutableStateFactory.create(true), model, activity.resources)
        }
        // The preview view itself stands in the tree, as AndroidView puts it there.
        Launcher.Image(preview, null, ModifierCompanion.INSTANCE, null, null, 1f, composer, 0, 0)
        // The bar's button keeps the rows from starting a hold while it takes its tap.
        val switch = ModifierElement(ModifierCompanion.INSTANCE).also {
            it.onClick = io1 { lock.locked = true; camera.switchLens(preview, activity, errors); lock.locked = false; kotlin.Unit }
        }
        TextComposables.text(StringResources.stringResource(R.string.ui_switch_camera, composer), switch, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
        for ((friend, row) in ListRowState.rows(state)) {
            composer.startMovableGroup(-1522416831, friend.key)
            // Pressed: the hold starts; released: a photo, or the clip recorded since the press.
            val holdable = ModifierElement(ModifierCompanion.INSTANCE).also {
                it.onPress = io1 { hold(friend, true); kotlin.Unit }
                it.onRelease = io1 { hold(friend, false); kotlin.Unit }
            }
            TextComposables.text(friend.name, holdable, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
            if (row.recording) TextComposables.text(StringResources.stringResource(R.string.recording, composer), ModifierCompanion.INSTANCE, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
            composer.endGroup()
        }
    }
}

/** Compose's remember: the value made on the first pass at this place, kept after. */
internal inline fun <T> remember(composer: Composer, make: () -> T): T {
    var value = composer.rememberedValue()
    if (value === ComposerCompanion.EMPTY) {
        value = make()
        composer.updateRememberedValue(value)
    }
    @Suppress("UNCHECKED_CAST")
    return value as T
}

private inline fun group(composer: Composer, key: Int, body: () -> Unit) {
    composer.startReplaceGroup(key)
    body()
    composer.endReplaceGroup()
}
