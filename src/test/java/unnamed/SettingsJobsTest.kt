package unnamed

import android.app.Activity
import app.jalvero.android.OtherPhone
import app.jalvero.android.TestHub
import keystore.AndroidKeyStoreProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import uniffi.yo.MessageKind
import uniffi.yo.ReportReason
import uniffi.yo.SendTarget
import uniffi.yo.YoKt

/** The settings pages' jobs: their rows and setters, through the controller the app builds, against the hub stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SettingsJobsTest {
    private lateinit var controller: AccountRecovery
    private lateinit var name: String

    @Before
    fun setUp() {
        AndroidKeyStoreProvider.install()
        YoKt.useHub(TestHub.url(), false)
        controller = ThemeHolder.get(RuntimeEnvironment.getApplication())
        name = OtherPhone.freshName()
        runBlocking { controller.registerUsername(name, null) }
    }

    /** The setters run on the controller's actions: wait for their outcome. */
    private fun waitFor(done: () -> Boolean) {
        repeat(100) { if (done()) return; Thread.sleep(50) }
        assertTrue(done())
    }

    /** Composes [body] into an activity, as MainActivity's content is, and gives its node tree. */
    private fun show(activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get(), body: (Composer) -> Unit): UiNode {
        val block: (Any?, Any?) -> Any? = { c, _ -> body(c as Composer) }
        val content = IconSlot(1, true, block)
        return ContentSetter.setContent(activity, content).rootNode
    }

    @Test
    fun allowRequestsToggleClosesRequestsAtTheHub() {
        ErrorFormatter(controller, 1).c(false)
        waitFor { !controller.stateFlow.value.requestsOpen }
        assertFalse(controller.client!!.requestsOpen())
    }

    @Test
    fun appearanceRowSetsTheLauncherIcon() {
        val root = show { ExportStateHelper.appearanceSection(controller.stateFlow.value.appIcon, ErrorFormatter(controller, 2), it, 0) }
        root.find("Lilac2015").click()
        waitFor { controller.stateFlow.value.appIcon == "Lilac2015" }
    }

    @Test
    fun deleteAccountSignsOut() {
        val app = RuntimeEnvironment.getApplication()
        DeleteAccountArgs(app, app.resources, controller.stateFlow.value.username, null,
            MutableStateFactory.create(null), MutableStateFactory.create(null)).a()
        waitFor { controller.stateFlow.value.username == null }
    }

    @Test
    fun statusPageShowsTheConnection() {
        val res = RuntimeEnvironment.getApplication().resources
        val root = show { ExportStateHelper.statusSection(null, controller.stateFlow.value, true, null, it, 0) }
        assertNotNull(root.find(res.getString(app.jalvero.android.floss.R.string.ui_connected)))
    }

    @Test
    fun aboutPageShowsItsTextsAndOpensTheWebsite() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val root = show(activity) { AboutScreenContent(0).also { a -> a.context = activity }.invoke(Scope.COLUMN, it, 0) }
        assertNotNull(root.find(activity.getString(app.jalvero.android.floss.R.string.about_yo_by)))
        assertNotNull(root.find(IconsKt.versionName()))
        root.find("website.example").click()
        assertEquals("https://website.example/", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun settingsRoutesOpenTheirPages() {
        val routes = MutableStateFactory.create(listOf<String>())
        ClickAction(routes, 13).a()
        ClickAction(routes, 11).a()
        assertEquals(listOf("Account", "About"), routes.value)
    }

    /** Another user, added as a friend: their row. */
    private fun friend(): Friend {
        val otherName = OtherPhone.freshName()
        val other = OtherPhone.signUp(otherName)
        runBlocking { controller.addFriendByUsername(otherName, false) }
        return controller.stateFlow.value.friends.single { it.user == other.userId() }
    }

    @Test
    fun removeFromTheListBarDropsTheRow() {
        val friend = friend()
        var removed = false
        ItemAction(9).apply { first = controller; second = friend; third = io1 { removed = true; Unit } }.a()
        assertTrue(removed)
        waitFor { controller.stateFlow.value.friends.none { it.key == friend.key } }
    }

    @Test
    fun reportThanksAndOffersToBlock() {
        val dialog = MutableStateFactory.create(null)
        val notice = MutableStateFactory.create(null)
        ReportAction(0).apply {
            controller = this@SettingsJobsTest.controller; item = friend(); reason = ReportReason.values().first()
            resources = RuntimeEnvironment.getApplication().resources; reporting = MutableStateFactory.create(false)
            reportStatus = MutableStateFactory.create(false); menuVisible = dialog; reportNotice = notice
        }.a()
        waitFor { dialog.value == DialogMode.BLOCK }
        assertNotNull(notice.value)
    }

    @Test
    fun declineAnswersARequest() {
        val other = OtherPhone.signUp(OtherPhone.freshName())
        other.send(SendTarget.Contact(name), MessageKind.Yo)
        runBlocking { controller.processEvents(controller.client!!.sync(0u), controller.client, null); controller.syncContacts() }
        val request = controller.stateFlow.value.friends.single { it.user == other.userId() }
        controller.sendAction(Command(request, null, 6))
        waitFor { controller.stateFlow.value.friends.none { it.user == other.userId() && it.request } }
    }

    @Test
    fun profileLinkShowsTheUsersCard() {
        val otherName = OtherPhone.freshName()
        OtherPhone.signUp(otherName)
        controller.sendAction(HandleDeepLink("yo://$otherName", null, 0))
        waitFor { controller.stateFlow.value.invitation != null }
    }
}
