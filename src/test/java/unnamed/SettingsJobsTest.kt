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
import org.robolectric.annotation.Config
import uniffi.yo.YoKt

/** The settings pages' jobs: their rows and setters, through the controller the app builds, against the hub stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SettingsJobsTest {
    private lateinit var controller: AccountRecovery

    @Before
    fun setUp() {
        AndroidKeyStoreProvider.install()
        YoKt.useHub(TestHub.url(), false)
        controller = ThemeHolder.get(RuntimeEnvironment.getApplication())
        runBlocking { controller.registerUsername(OtherPhone.freshName(), null) }
    }

    /** The setters run on the controller's actions: wait for their outcome. */
    private fun waitFor(done: () -> Boolean) {
        repeat(100) { if (done()) return; Thread.sleep(50) }
        assertTrue(done())
    }

    /** Composes [body] into an activity, as MainActivity's content is, and gives its node tree. */
    private fun show(body: (Composer) -> Unit): UiNode {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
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
    fun settingsRoutesOpenTheirPages() {
        val routes = MutableStateFactory.create(listOf<String>())
        ClickAction(routes, 13).a()
        ClickAction(routes, 11).a()
        assertEquals(listOf("Account", "About"), routes.value)
    }
}
