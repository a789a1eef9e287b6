/*
 * Drives the app's broadcast receivers and its connection service under Robolectric against the
 * test hub. A boot broadcast must start the connection service in the foreground with an ongoing
 * notification. Other broadcasts start nothing, and a foreground start the system refuses must not
 * throw. With no account, the service stops itself once its sync ends. A Yo Back intent reaches
 * the friend's own client as a message from this account.
 */
package app.jalvero.android

import android.app.ForegroundServiceStartNotAllowedException
import android.app.Notification
import android.content.ComponentName
import android.content.ContextWrapper
import android.content.Intent
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import uniffi.yo.YoEvent

/** The receivers and the service Android calls, in the manifest's YoApplication. */
@RunWith(RobolectricTestRunner::class)
class EntryPointsTest {
    companion object {
        @BeforeClass @JvmStatic
        fun hub() {
            // Starts the hub once per JVM and points ServerConfig at it before any test talks to
            // it.
            TestHub.url()
        }
    }

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun bootStartsTheConnectionServiceWithItsOngoingNotification() {
        ConnectionReceiver().onReceive(app, Intent(Intent.ACTION_BOOT_COMPLETED))
        // Pops the intent the receiver passed to the start call; it is null if no service was
        // started.
        val started = shadowOf(app).nextStartedService
        assertEquals(YoConnectionService::class.java.name, started.component!!.className)
        // Only create runs here, so the test expects the foreground notification to be posted by
        // then.
        val service = Robolectric.buildService(YoConnectionService::class.java, started).create().get()
        assertEquals(2, shadowOf(service).lastForegroundNotificationId)
        val shown = shadowOf(service).lastForegroundNotification
        assertEquals("connection", shown.channelId)
        // The ongoing flag keeps the user from swiping the notification away.
        assertTrue(shown.flags and Notification.FLAG_ONGOING_EVENT != 0)
    }

    /** Other broadcasts start nothing; a start Android refuses (from the background) is dropped, not thrown. */
    @Test
    fun otherBroadcastsStartNothingAndARefusedStartIsDropped() {
        ConnectionReceiver().onReceive(app, Intent(Intent.ACTION_SCREEN_ON))
        assertNull(shadowOf(app).nextStartedService)
        // This context throws from startForegroundService, as Android does for a start from the
        // background. If the exception escaped the receiver, this test would fail.
        val refusing = object : ContextWrapper(app) {
            override fun startForegroundService(service: Intent): ComponentName =
                throw ForegroundServiceStartNotAllowedException("in the background")
        }
        // The test relies on this broadcast reaching the start call. Returning normally shows that
        // the refusal was caught.
        ConnectionReceiver().onReceive(refusing, Intent(Intent.ACTION_MY_PACKAGE_REPLACED))
    }

    @Test
    fun withNoAccountTheServiceStopsItselfOnceItsSyncEnds() {
        // No account exists here, so the service must stop itself once its sync ends. startCommand
        // runs onStartCommand with start id 1.
        val service = Robolectric.buildService(YoConnectionService::class.java).create().startCommand(0, 1).get()
        // Checks up to 100 times, 50 ms apart, which is about five seconds. Between checks it runs
        // the work that was posted back to the main looper.
        for (i in 0 until 100) {
            if (shadowOf(service).isStoppedBySelf) break
            Thread.sleep(50)
            ShadowLooper.idleMainLooper()
        }
        assertTrue(shadowOf(service).isStoppedBySelf)
    }

    @Test
    fun yoBackFromANotificationReachesTheFriend() {
        val controller = TestHub.controller()
        // Signs the controller up under a fresh name, so it has an account to send from.
        runBlocking { controller.registerUsername(OtherPhone.freshName(), null) }
        val friendName = OtherPhone.freshName()
        val friend = OtherPhone.signUp(friendName)
        runBlocking { controller.addFriendByUsername(friendName, false) }
        // The notification's action names the friend by its key and the account by its user id.
        val key = controller.stateFlow.value.friends.single { it.user == friend.userId() }.key

        // The receiver reads the friend, account and thread extras; here thread reuses the
        // friend's key.
        YoBackReceiver().onReceive(app, Intent("app.jalvero.android.YO_BACK")
            .putExtra("friend", key).putExtra("account", controller.client!!.userId()).putExtra("thread", key))

        var back: List<YoEvent.Message> = emptyList()
        // Tries up to 20 syncs and stops at the first that carries a message, since the send may
        // not have reached the hub by the first sync.
        for (i in 0 until 20) {
            back = friend.sync(1u).filterIsInstance<YoEvent.Message>()
            if (back.isNotEmpty()) break
        }
        // Checks that exactly one message arrived and that this account sent it.
        assertEquals(listOf(controller.client!!.userId()), back.map { it.user })
    }
}
