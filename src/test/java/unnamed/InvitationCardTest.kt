package unnamed

import android.content.Intent
import android.net.Uri
import app.jalvero.android.MainActivity
import app.jalvero.android.OtherPhone
import app.jalvero.android.TestHub
import keystore.AndroidKeyStoreProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import uniffi.yo.ProductProblem
import uniffi.yo.ProductText
import uniffi.yo.YoKt
import uniffi.yo.usernameSkeleton

/**
 * On MainActivity: a profile link shows the user's card, whose Accept and Yo adds them; the lookup's answers.
 * Signing in at the device limit lists the account's devices; the tapped one is replaced.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class InvitationCardTest {
    /**
     * It makes up to 200 tries, 50 ms apart, about ten seconds in all. It idles the main looper
     * after each sleep, and on failure the assertion message is the node tree's dump.
     */
    private fun waitFor(root: UiNode, done: () -> Boolean) {
        repeat(200) {
            if (done()) return
            Thread.sleep(50)
            ShadowLooper.idleMainLooper()
        }
        assertTrue(root.dump(), done())
    }

    @Test
    fun aProfileLinkShowsTheCardAndAcceptAddsTheUser() {
        AndroidKeyStoreProvider.install()
        YoKt.useHub(TestHub.url(), false)
        val app = RuntimeEnvironment.getApplication()
        val controller = ThemeHolder.get(app)
        runBlocking { controller.registerUsername(OtherPhone.freshName(), null) }
        val otherName = OtherPhone.freshName()
        val other = OtherPhone.signUp(otherName)

        // setPackage limits the intent to this application.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("yo://$otherName")).setPackage(app.packageName)
        val activity = Robolectric.buildActivity(MainActivity::class.java, link).setup().get()
        val root = ContentSetter.of(activity).rootNode
        // The button is found by its literal English text, not by resource.
        waitFor(root) { root.find("Accept and Yo") != null }
        root.find("Accept and Yo")!!.click()
        waitFor(root) { controller.stateFlow.value.friends.any { it.user == other.userId() } }
        // Once the user is added, the card closes.
        waitFor(root) { root.find("Accept and Yo") == null }
    }

    /** A link to oneself or to no one says so; one the hub can't be reached for stays open, and its retry looks the user up. */
    @Test
    fun aLinkToOneselfOrNoOneSaysSoAndAnUnreachableHubOffersARetry() {
        val controller = TestHub.controller()
        val name = OtherPhone.freshName()
        runBlocking { controller.registerUsername(name, null) }
        val model = ShareIntentViewModel(RuntimeEnvironment.getApplication())
        // open wraps a VIEW intent for the given name and hands it to the view model.
        fun open(user: String) = model.handleIntent(Intent(Intent.ACTION_VIEW, Uri.parse("yo://$user")))
        fun waitFor(done: () -> Boolean) {
            // This local waitFor always runs all 200 rounds. It only stops sleeping once the
            // condition holds.
            repeat(200) { if (!done()) Thread.sleep(50) }
            assertTrue(done())
        }
        // The uppercased own name is still recognised as this account.
        open(name.uppercase())
        waitFor { controller.stateFlow.value.invitation?.text == ProductTexts.format(ProductText.THATS_YOU) }
        // A fresh name that was never registered gives NO_SUCH_USER.
        open(OtherPhone.freshName())
        waitFor { controller.stateFlow.value.invitation?.text == ProductTexts.format(ProductText.NO_SUCH_USER) }

        val otherName = OtherPhone.freshName()
        val other = OtherPhone.signUp(otherName)
        // The port comes from a socket that is closed straight away, so nothing listens there and
        // connections fail.
        ServerConfig.url = "http://127.0.0.1:" + java.net.ServerSocket(0).use { it.localPort }
        open(otherName)
        // The failed lookup is tracked as a NO_CONNECTION problem.
        waitFor { ProblemTracker.pendingRequests[ProductProblem.NO_CONNECTION] != null }
        TestHub.url()
        // The name is kept as pending and no error is set, so the failure shows only through the
        // tracked problem.
        assertEquals(otherName, controller.stateFlow.value.pendingInvite)
        assertEquals(null, controller.stateFlow.value.error)
        (ProblemTracker.pendingRequests[ProductProblem.NO_CONNECTION] as TrackedProblem).retry.invoke()
        // After the retry, the card shows the other account's user id as its display name.
        waitFor { controller.stateFlow.value.invitation?.displayName == other.userId() }
    }

    @Test
    fun atTheDeviceLimitTheTappedDeviceIsReplaced() {
        val controller = TestHub.controller()
        val name = OtherPhone.freshName()
        // The account already has its five devices, registered with the key this phone keeps for the name.
        val key = controller.storage.getOrCreateKey("registration-" + controller.encodeName(usernameSkeleton(name).toByteArray()))
        // Five devices are registered with that key, and the first is kept so the sign-in can be
        // compared to it.
        val first = (1..5).map {
            uniffi.yo.YoClient.registerUsernameDb(OtherPhone.transport(), OtherPhone.stateDb(), ByteArray(32), null, name, key, null, null, null, 0u, "phone $it")
        }.first()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val root = ContentSetter.of(activity).rootNode
        // Registration runs on its own thread because it does not finish until a device is tapped.
        // The test thread must keep idling the looper and clicking meanwhile.
        Thread { runBlocking { controller.registerUsername(name, null) } }.start()
        waitFor(root) { root.find("phone 1") != null }
        root.find("phone 1")!!.click()
        // Tapping phone 1 signs this phone in as the first device's account.
        waitFor(root) { controller.client?.userId() == first.userId() }
        // Once a device is chosen, the list closes.
        waitFor(root) { root.find("phone 1") == null }
    }
}
