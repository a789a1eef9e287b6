/*
 * Robolectric tests of MainActivity's home list, using the application's controller from
 * ThemeHolder. setUp checks that the activity's view model dispatches to that same object, so what
 * the tests do through the controller reaches the screen. Each test acts on the node tree by
 * clicking, holding or swiping a row. It then waits, through screen, on controller state or on
 * what another account's client syncs. addOther and asks create the other accounts: the first is
 * added as a friend, and the second sends a yo first so that its row becomes a request. openBar
 * holds a row until its action bar shows a given label.
 */
package unnamed

import android.os.Looper
import app.jalvero.android.MainActivity
import app.jalvero.android.OtherPhone
import app.jalvero.android.TestHub
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.atomic.AtomicInteger
import keystore.AndroidKeyStoreProvider
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import uniffi.yo.MessageKind
import uniffi.yo.SendTarget
import uniffi.yo.YoClient
import uniffi.yo.YoEvent
import uniffi.yo.YoKt

/** The home list as MainActivity shows it, signed in against the hub stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class HomeListTest {
    private lateinit var activity: MainActivity
    private lateinit var controller: AccountRecovery

    @Before
    fun setUp() {
        // The keystore provider and the hub URL are set before the controller is fetched and
        // registers.
        AndroidKeyStoreProvider.install()
        YoKt.useHub(TestHub.url(), false)
        // Signed in before the activity starts, so it opens on the home list.
        controller = ThemeHolder.get(RuntimeEnvironment.getApplication())
        // Registration happens before the activity is built, so the activity opens on the home
        // list.
        runBlocking { controller.registerUsername(OtherPhone.freshName(), null) }
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // This is an identity check. With a different controller, state changed by the tests would
        // not be the state shown.
        assertTrue(activity.getViewModel().dispatcher === controller)
    }

    /** Waits (running the main looper) until [done] holds, then gives the screen's node tree. */
    private fun screen(done: () -> Boolean = { true }): UiNode {
        // The ten-second limit is wall-clock time, independent of the looper's clock.
        val end = System.currentTimeMillis() + 10_000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            // The condition is tested after idling, so it sees fresh state. The default condition
            // returns after a single idle.
            if (done()) return ContentSetter.of(activity).rootNode
            Thread.sleep(20)
        } while (System.currentTimeMillis() < end)
        throw AssertionError("timed out; screen:\n" + ContentSetter.of(activity).rootNode.dump())
    }

    /**
     * root reads the tree as it is, without idling or waiting.
     */
    private fun root() = ContentSetter.of(activity).rootNode

    /**
     * It gives null when no friend has that user, which lets tests wait for a removal.
     * singleOrNull would throw if two entries matched.
     */
    private fun friendOf(other: YoClient) = controller.stateFlow.value.friends.singleOrNull { it.user == other.userId() }

    private fun addOther(): YoClient {
        val other = OtherPhone.signUp(OtherPhone.freshName())
        runBlocking { controller.addFriendByUsername(other.username()!!, false) }
        return other
    }

    @Test
    fun clickingAFriendsRowSendsThemAYo() {
        val other = addOther()
        screen { root().find(other.username()!!) != null }.find(other.username()!!)!!.click()
        val got = ArrayList<YoEvent>()
        // Each poll syncs the other client and adds its messages to got. The wait ends once at
        // least one has arrived.
        screen { got.addAll(other.sync(0u).filterIsInstance<YoEvent.Message>()); got.isNotEmpty() }
        // The yo's sender must be this account's user id.
        assertEquals(controller.client!!.userId(), (got[0] as YoEvent.Message).user)
    }

    /** [other] yos this account first: its row is a request. */
    private fun asks(other: YoClient) {
        other.send(SendTarget.Contact(controller.stateFlow.value.username!!), MessageKind.Yo)
        // One sync batch is processed and then the contacts are synced. The timeout turns a hung
        // call into a failure instead of a stuck test.
        runBlocking { withTimeout(10_000) { controller.processEvents(controller.client!!.sync(0u), controller.client, null); controller.syncContacts() } }
    }

    @Test
    fun aRequestRowIsAcceptedOrDeclined() {
        // Labels are read from resources, so the test matches whatever the strings say.
        val accept = activity.getString(app.jalvero.android.floss.R.string.accept_and_yo)
        val no = activity.getString(app.jalvero.android.floss.R.string.decline_request)
        val asking = OtherPhone.signUp(OtherPhone.freshName())
        asks(asking)
        // The test waits for both the controller to mark the friend as a request and the Accept
        // button to be on screen.
        screen { friendOf(asking)?.request == true && root().find(accept) != null }.find(accept)!!.click()
        // "Accept & Yo": the accepted friend gets a yo.
        val yos = ArrayList<YoEvent>()
        // After accepting, the request flag must be cleared and at least one yo must have reached
        // the asker.
        screen { yos.addAll(asking.sync(0u).filterIsInstance<YoEvent.Message>()); friendOf(asking)?.request == false && yos.isNotEmpty() }
        val declined = OtherPhone.signUp(OtherPhone.freshName())
        asks(declined)
        screen { friendOf(declined)?.request == true && root().find(no) != null }.find(no)!!.click()
        // Declining removes the entry entirely rather than just clearing the request flag.
        screen { friendOf(declined) == null }
        // The decline must leave the earlier acceptance untouched.
        assertTrue(!friendOf(asking)!!.request)
    }

    private fun openBar(other: YoClient, label: Int): UiNode {
        // Holding the row opens its bar. The caller gets the tree once the wanted label is shown.
        screen { root().find(other.username()!!) != null }.find(other.username()!!)!!.hold()
        return screen { root().find(activity.getString(label)) != null }
    }

    @Test
    fun holdingARowOpensItsBarWhoseRemoveRemovesTheFriend() {
        val other = addOther()
        openBar(other, app.jalvero.android.floss.R.string.ui_remove)
            .find(activity.getString(app.jalvero.android.floss.R.string.ui_remove))!!.click()
        // A removed friend's entry disappears from the controller's list.
        screen { friendOf(other) == null }
        // The removal left the controller free: the next sync of the contacts ends.
        runBlocking { withTimeout(10_000) { controller.syncContacts() } }
    }

    @Test
    fun theBarsBlockAsksThenBlocks() {
        val other = addOther()
        openBar(other, app.jalvero.android.floss.R.string.ui_block)
            .find(activity.getString(app.jalvero.android.floss.R.string.ui_block))!!.click()
        // The confirmation's label is formatted with the other's username, and a second click on
        // it does the block.
        val confirm = activity.getString(app.jalvero.android.floss.R.string.block_action_name, other.username())
        screen { root().find(confirm) != null }.find(confirm)!!.click()
        // The friend must still be listed and now flagged as blocked.
        screen { friendOf(other)!!.blocked }
    }

    /** A report (one: its buttons take no clicks while it is on its way), then the block is offered. */
    @Test
    fun aReportThenOffersTheBlock() {
        val other = addOther()
        val spam = activity.getString(app.jalvero.android.floss.R.string.report_spam)
        // Online, with a hub that takes its time over reports.
        val manager = activity.getSystemService(android.net.ConnectivityManager::class.java)!!
        val internet = ShadowNetworkCapabilities.newInstance()
        shadowOf(internet).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // The active network gets the internet capability, since a report goes out only while the
        // phone is online.
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, internet)
        // Report requests are counted. Each is held for 1.5 s so that the in-flight state of the
        // buttons can be observed.
        val reports = AtomicInteger()
        val hub = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        hub.createContext("/") {
            if (it.requestURI.path.endsWith("/report")) { reports.incrementAndGet(); Thread.sleep(1500) }
            it.sendResponseHeaders(200, -1); it.close()
        }
        hub.start()
        // Pointing ServerConfig at the local server sends the report to the handler above.
        ServerConfig.url = "http://127.0.0.1:" + hub.address.port
        openBar(other, app.jalvero.android.floss.R.string.report_spam).find(spam)!!.click()
        // While the report is on its way, the spam button's parent has no click handler, so
        // further taps do nothing.
        screen { root().find(spam)?.parent?.onClick == null }
        // After the report, the block confirmation is offered.
        screen { root().find(activity.getString(app.jalvero.android.floss.R.string.block_action_name, other.username())) != null }
        hub.stop(0)
        // Exactly one report reached the hub.
        assertEquals(1, reports.get())
        // Offering the block does not block by itself.
        assertTrue(!friendOf(other)!!.blocked)
    }

    /** A row swiped away shows its undo; undone it is back; left past the undo time the friend goes. */
    @Test
    fun aSwipedRowIsUndoneOrRemovedAfterItsUndoTime() {
        val other = addOther()
        val name = other.username()!!
        // The undo label is the anticlockwise arrow character followed by the name.
        val undo = "\u21B6 $name"
        // A swipe of -1000 and the later swipe of +1000 both take the row away, so either
        // direction triggers removal.
        screen { root().find(name) != null }.find(name)!!.swipe(-1000f)
        screen { root().find(undo) != null }.find(undo)!!.click()
        screen { root().find(name) != null && root().find(undo) == null }
        root().find(name)!!.swipe(1000f)
        screen { root().find(undo) != null }
        // Idling 30 seconds moves the looper's clock past the undo time and runs the delayed
        // removal.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(30))
        screen { friendOf(other) == null }
    }

    @Test
    fun withNotificationsOffThePromptOpensTheirSettings() {
        val manager = activity.getSystemService(android.app.NotificationManager::class.java)
        val turnOn = activity.getString(app.jalvero.android.floss.R.string.first_sent_turn_on)
        shadowOf(manager).setNotificationsEnabled(false)
        // onResume is called by hand so the activity re-reads the notification setting just
        // changed.
        activity.onResume()
        screen { root().find(turnOn) != null }.find(turnOn)!!.click()
        // The prompt must start the app's notification-settings screen.
        assertEquals(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        shadowOf(manager).setNotificationsEnabled(true)
        activity.onResume()
        // Once notifications are enabled again and the activity resumes, the prompt is gone.
        screen { root().find(turnOn) == null }
    }
}
