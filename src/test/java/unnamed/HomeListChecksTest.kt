package unnamed

import app.jalvero.android.OtherPhone
import app.jalvero.android.TestHub
import android.app.NotificationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import app.jalvero.android.floss.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.json.JSONObject
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import uniffi.yo.MessageKind
import uniffi.yo.ProductText
import uniffi.yo.ReportReason
import uniffi.yo.SendTarget
import uniffi.yo.YoClient
import uniffi.yo.YoEvent

/** The home list's rules and refusals at the controller, through the graph the app builds, against the hub stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class HomeListChecksTest {
    private lateinit var controller: AccountRecovery

    @Before
    fun setUp() {
        controller = TestHub.controller()
        runBlocking { controller.registerUsername(OtherPhone.freshName(), null) }
    }

    private fun addOther(): Pair<YoClient, Friend> {
        val other = OtherPhone.signUp(OtherPhone.freshName())
        runBlocking { controller.addFriendByUsername(other.username()!!, false) }
        return other to controller.stateFlow.value.friends.single { it.user == other.userId() }
    }

    private fun yosAt(other: YoClient) = other.sync(0u).count { it is YoEvent.Message }

    /** The banners the list showed while [friend] was sent a yo (the next answer from the hub clears one). */
    private fun bannersOfYoTo(friend: Friend): List<String?> = runBlocking {
        val banners = java.util.Collections.synchronizedList(ArrayList<String?>())
        val watch = launch(Dispatchers.Unconfined) { controller.stateFlow.collect { banners += it.banner } }
        controller.sendYo(friend)
        watch.cancel()
        banners
    }

    /** A refused yo shows the refusal's text and is not queued for a retry; an empty group is remembered for its prompt. */
    @Test
    fun aRefusedYoShowsWhyAndIsNotRetried() {
        val (blocker, blocked) = addOther()
        blocker.setBlocked(controller.client!!.userId(), true)
        assertTrue(ProductTexts.format(ProductText.BLOCKED) in bannersOfYoTo(blocked))
        val (gone, goneFriend) = addOther()
        gone.deleteAccount()
        assertTrue(ProductTexts.format(ProductText.NOT_ON_YO) in bannersOfYoTo(goneFriend))
        assertTrue(controller.yoCounter.isEmpty())
        runBlocking { controller.createGroup("Alone", emptyList()) }
        val group = controller.stateFlow.value.friends.single { it.group != null }
        runBlocking { controller.sendYo(group) }
        assertEquals(group.key, controller.stateFlow.value.emptyGroup?.key)
        // A hub that wants a newer app.
        val newer = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        newer.createContext("/") { it.sendResponseHeaders(426, -1); it.close() }
        newer.start()
        ServerConfig.url = "http://127.0.0.1:" + newer.address.port
        assertTrue(ProductTexts.format(ProductText.NEEDS_UPDATE) in bannersOfYoTo(blocked))
        newer.stop(0)
        assertTrue(controller.yoCounter.isEmpty())
    }

    /** A second yo to someone who has not answered the first is held, and the held-request prompt shows; a stale client sends nothing. */
    @Test
    fun aYoToSomeoneWhoHasNotAnsweredIsHeld() {
        val (other, friend) = addOther()
        runBlocking { controller.send(friend, OtherPhone.signUp(OtherPhone.freshName())) }
        assertEquals(0, yosAt(other))
        runBlocking { controller.sendYo(friend) }
        assertNull(controller.screen.value)
        runBlocking { controller.sendYo(friend) }
        assertEquals(HeldRequestAction(friend), controller.screen.value)
        assertEquals(1, yosAt(other))
    }

    private fun waitFor(done: () -> Boolean) {
        repeat(200) { if (done()) return; Thread.sleep(50) }
        assertTrue(done())
    }

    /** The saved unsent yos go out once however many reconnects retry them; a count for someone no longer a friend stays unsent. */
    @Test
    fun unsentYosGoOutOnceAndOnlyToFriends() {
        val (other, friend) = addOther()
        other.accept(controller.stateFlow.value.username!!)
        controller.storage.write("unsent-yos", JSONObject().put(friend.targetId(), 2).put("nobody", 1).toString().toByteArray())
        controller.loadUnsentYos()
        controller.disconnect()
        controller.disconnect()
        var got = 0
        waitFor { got += yosAt(other); got >= 2 }
        Thread.sleep(1000)
        assertEquals(2, got + yosAt(other))
        assertEquals(mapOf("nobody" to 1), synchronized(controller.yoCounter) { controller.yoCounter.toMap() })
    }

    private fun refused(block: suspend () -> Unit): String? = try {
        runBlocking { block() }
        null
    } catch (e: IllegalStateException) {
        e.message
    }

    /** A blank name asks for one; a friend added again only shows "already added" in their row. */
    @Test
    fun aBlankOrAnAlreadyAddedNameAddsNoOne() {
        val app = RuntimeEnvironment.getApplication()
        assertEquals(app.getString(R.string.type_name), refused { controller.addFriendByUsername("  ", false) })
        val (other, friend) = addOther()
        assertEquals(null, refused { controller.addFriendByUsername(other.username()!!.uppercase(), false) })
        assertEquals(ProductTexts.format(ProductText.ALREADY_ADDED), controller.stateFlow.value.listRows[friend.key]!!.title)
        assertEquals(1, controller.stateFlow.value.friends.count { it.user == other.userId() })
    }

    private fun receive() = runBlocking { controller.processEvents(controller.client!!.sync(0u), controller.client, null) }

    /** A yo is counted and shown once though each batch is handled twice; one from a friend blocked meanwhile is ignored; an unknown sender's name is missed in the diagnostics. */
    @Test
    fun anIncomingYoCountsOnceAndNotFromTheBlocked() {
        val (other, friend) = addOther()
        val me = controller.stateFlow.value.username!!
        other.send(SendTarget.Contact(me), MessageKind.Yo)
        receive()
        assertEquals(1L, controller.stateFlow.value.received)
        val manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)!!
        assertEquals(1, manager.activeNotifications.single().notification.extras.getStringArray("yo.ids")!!.size)
        other.send(SendTarget.Contact(me), MessageKind.Yo)
        runBlocking { controller.setBlocked(friend, true) }
        receive()
        assertEquals(1L, controller.stateFlow.value.received)
        val stranger = OtherPhone.signUp(OtherPhone.freshName())
        runBlocking { controller.createGroup("Hikers", listOf(stranger.userId())) }
        val group = controller.stateFlow.value.friends.single { it.group != null }.group!!
        stranger.acceptGroup(group)
        stranger.send(SendTarget.Group(group), MessageKind.Yo)
        receive()
        assertEquals(2L, controller.stateFlow.value.received)
        val prefs = controller.diagnostics.third as android.content.SharedPreferences
        assertEquals(1L, prefs.getLong("fallback:" + System.currentTimeMillis() / 86_400_000L + ":unknownGroupSender", 0L))
    }

    /** Through the inbox loop while the app is shown: a friend's yo is counted, and the controller stays free for the next sync. */
    @Test
    fun theInboxLoopBringsInAYo() {
        val (other, _) = addOther()
        controller.setStarted(true)
        controller.scheduleSync(controller.client!!)
        other.send(SendTarget.Contact(controller.stateFlow.value.username!!), MessageKind.Yo)
        waitFor { controller.stateFlow.value.received == 1L }
        runBlocking { withTimeout(10_000) { controller.syncContacts() } }
    }

    /** A report goes to the hub only while the phone is online. */
    @Test
    fun noReportIsSentOffline() {
        val (_, friend) = addOther()
        val paths = java.util.Collections.synchronizedList(ArrayList<String>())
        val hub = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        hub.createContext("/") { paths += it.requestURI.path; it.sendResponseHeaders(200, -1); it.close() }
        hub.start()
        ServerConfig.url = "http://127.0.0.1:" + hub.address.port
        val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val internet = ShadowNetworkCapabilities.newInstance()
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, ShadowNetworkCapabilities.newInstance())
        controller.report(friend, ReportReason.SPAM)
        assertTrue(paths.none { it.endsWith("/report") })
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, internet)
        controller.report(friend, ReportReason.SPAM)
        hub.stop(0)
        assertTrue(paths.any { it.endsWith("/report") })
    }
}
