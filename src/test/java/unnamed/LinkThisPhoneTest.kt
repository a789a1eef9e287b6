package unnamed

import app.jalvero.android.OtherPhone
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.time.Duration
import app.jalvero.android.TestHub
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock
import uniffi.yo.YoKt

/** This phone shows a link request, the old phone approves it, and this phone is signed in to that account. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class LinkThisPhoneTest {
    private lateinit var controller: AccountRecovery

    @Before
    fun setUp() {
        controller = TestHub.controller()
    }

    @Test
    fun anApprovedRequestSignsThisPhoneIn() {
        val oldPhone = OtherPhone.signUp(OtherPhone.freshName())
        val model = PollViewModel(RuntimeEnvironment.getApplication(), controller)
        runBlocking {
            val linking = async(Dispatchers.IO) { yoLinkPollCoroutine(model) }
            val shown = withTimeout(10_000) { model.state.first { it != null } }!!
            oldPhone.linkApprove(YoKt.linkOffer(shown.text))
            withTimeout(30_000) { linking.await() }
        }
        assertEquals(null, model.message.value)
        assertEquals(oldPhone.userId(), controller.client!!.userId())
        // Linked, the phone is connected: the status page doesn't wait.
        assertFalse(controller.stateFlow.value.broken)
    }

    /** The hub's answers to the link request (POST) and to each poll (GET; none left: 204, no answer yet). */
    private var request = 200
    private val polls = ArrayDeque<Int>()

    private fun fakeHub(): String {
        val hub = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        hub.createContext("/") { exchange ->
            val status = if (exchange.requestMethod == "POST") request else synchronized(polls) { polls.removeFirstOrNull() } ?: 204
            val body = if (status == 200) "id\tl1\n".toByteArray() else ByteArray(0)
            exchange.sendResponseHeaders(status, if (body.isEmpty()) -1 else body.size.toLong())
            exchange.responseBody.write(body)
            exchange.close()
        }
        hub.start()
        return "http://127.0.0.1:" + hub.address.port
    }

    /** Runs the link screen's coroutine to its end, with [whileShown] run once the request is shown. */
    private fun link(whileShown: suspend () -> Unit = {}): PollViewModel {
        val model = PollViewModel(RuntimeEnvironment.getApplication(), controller)
        runBlocking {
            val linking = async(Dispatchers.IO) { yoLinkPollCoroutine(model) }
            withTimeout(10_000) { while (model.state.value == null && linking.isActive) delay(20) }
            whileShown()
            withTimeout(30_000) { linking.await() }
        }
        return model
    }

    @Test
    fun refusalsTheDeadlineAndASignedInPhoneEndTheLink() {
        val expired = RuntimeEnvironment.getApplication().getString(app.jalvero.android.floss.R.string.md_expired)
        val hub = fakeHub()
        ServerConfig.url = hub
        // A hub that answers the request with 404 offers no linking.
        request = 404
        link().let { assertFalse(it.settings.linkSupported); assertNotEquals(expired, it.message.value) }
        // Polls the network fails are tried again; a 404 while the request is shown means it expired.
        request = 200
        link {
            ServerConfig.url = "http://127.0.0.1:" + ServerSocket(0).use { it.localPort }
            delay(1500)
            polls.add(404)
            ServerConfig.url = hub
        }.let { assertTrue(it.settings.linkSupported); assertEquals(expired, it.message.value); assertEquals(null, it.state.value) }
        // Ten minutes without an answer.
        assertEquals(expired, link { ShadowSystemClock.advanceBy(Duration.ofMinutes(11)) }.message.value)
        // A phone signed in links no other account.
        ServerConfig.url = TestHub.url()
        runBlocking { controller.registerUsername(OtherPhone.freshName(), null) }
        val client = controller.client
        link().let { assertTrue(it.message.value != null && it.state.value == null) }
        assertSame(client, controller.client)
    }
}
