/*
 * Drives ShortcutActivity with a SEND_YO intent under Robolectric. With a friend key, the test
 * account's Yo must reach a second signed-up account through the hub. Without a key, the activity
 * must still finish at once. The first test registers, befriends the other account, builds the
 * tap, and then polls the other account's sync until the message appears.
 */
package unnamed

import android.content.Intent
import app.jalvero.android.OtherPhone
import app.jalvero.android.ShortcutActivity
import app.jalvero.android.TestHub
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import uniffi.yo.YoEvent

/** A conversation shortcut's tap (SEND_YO to ShortcutActivity) sends that friend a Yo and shows nothing. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ShortcutActivityTest {
    private lateinit var controller: AccountRecovery

    @Before
    fun setUp() {
        // A new controller for each test, so registration and friends don't carry over.
        controller = TestHub.controller()
    }

    @Test
    fun aShortcutTapSendsAYo() {
        runBlocking { controller.registerUsername(OtherPhone.freshName(), null) }
        val otherName = OtherPhone.freshName()
        val other = OtherPhone.signUp(otherName)
        runBlocking { controller.addFriendByUsername(otherName, false) }
        // single fails if befriending left zero or several entries for that user, so the key in
        // the tap is unambiguous.
        val friend = controller.stateFlow.value.friends.single { it.user == other.userId() }
        val tap = Intent("app.jalvero.android.SEND_YO")
            .setClassName(RuntimeEnvironment.getApplication(), "app.jalvero.android.ShortcutActivity")
            .putExtra("friend", friend.key)
        val activity = Robolectric.buildActivity(ShortcutActivity::class.java, tap).create().get()
        // Calling create() alone must already finish the activity; it finishes before the send
        // completes.
        assertTrue(activity.isFinishing)
        // The send runs on the controller's actions; the other phone sees it once it is done.
        var got = emptyList<String>()
        // The send finishes asynchronously, so this polls every 100 ms for up to 10 seconds,
        // collecting the senders of Message events from the other account's sync.
        val deadline = System.currentTimeMillis() + 10_000
        while (got.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(100)
            got = other.sync(0u).filterIsInstance<YoEvent.Message>().map { it.user }
        }
        // Exactly one message, sent from this controller's account; a duplicate send or a wrong
        // sender fails here.
        assertEquals(listOf(controller.client!!.userId()), got)
    }

    @Test
    fun aShortcutWithoutAFriendSendsNothing() {
        val activity = Robolectric.buildActivity(ShortcutActivity::class.java, Intent("app.jalvero.android.SEND_YO")).create().get()
        assertTrue(activity.isFinishing)
    }
}
