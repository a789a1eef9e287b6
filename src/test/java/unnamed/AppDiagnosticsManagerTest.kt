/*
 * Runs AppDiagnosticsManager against a local HttpServer that records every request and answers
 * with a status the test chooses. The setup points ServerConfig and the core at that server and
 * wires a transport into the manager. It also gives the active network internet through
 * Robolectric shadows. Each test then saves reports or counts fallback attempts, flips consent and
 * connectivity, and checks two things: what reached the server, and what is left in the "crashes"
 * preferences.
 */
package unnamed

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import keystore.AndroidKeyStoreProvider
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

/** Crash reports and counts reach the hub only with the user's consent, and only once. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppDiagnosticsManagerTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var hub: HttpServer
    /**
     * Each request is stored as its path, a space, then its body; tests split on the first space
     * to parse the body as JSON. It is guarded by its own lock because the server handler runs on
     * the server's thread.
     */
    private val received = mutableListOf<String>()
    /**
     * Status the server answers with: 400 refuses only bodies that carry a "count" key, 503
     * refuses every request, and anything else accepts.
     */
    private var answer = 200
    private lateinit var diagnostics: AppDiagnosticsManager

    @Before
    fun start() {
        AndroidKeyStoreProvider.install()
        // Port 0 lets the system pick a free port, which is read back from hub.address when the
        // URL is built.
        hub = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        hub.createContext("/") { exchange ->
            val body = exchange.requestBody.readBytes().decodeToString()
            synchronized(received) { received += exchange.requestURI.path + " " + body }
            // With answer 400, a body carrying "count" gets 400 and its retry without "count" gets
            // 200. A body that is not JSON counts as having no "count" and gets 200.
            val status = if (answer == 400 && runCatching { JSONObject(body).has("count") }.getOrDefault(false)) 400 else if (answer == 503) 503 else 200
            // A length of -1 tells HttpServer the response has no body.
            exchange.sendResponseHeaders(status, -1)
            exchange.close()
        }
        hub.start()
        ServerConfig.url = "http://127.0.0.1:" + hub.address.port
        uniffi.yo.YoKt.useHub(ServerConfig.url, false)
        // This sandbox's transport callbacks, as TestHub registers them (the core keeps the last table registered).
        uniffi.yo.uniffiCallbackInterfaceHttpTransport.INSTANCE.`register$app`(uniffi.yo.UniffiLib.INSTANCE)
        // Every status, retry and upgrade callback is a no-op, so a test observes sends only
        // through the received list.
        val transport = YoHttpTransport()
        transport.authClient = YoHttpTransport.createTimeoutClient(0)
        transport.anonymousClient = YoHttpTransport.createTimeoutClient(0)
        transport.statusSink = Sink { }
        transport.clockRetry = Trigger { }
        transport.upgradeHandler = Trigger { }
        transport.lastError = "unreachable"
        transport.upgradeRequired = AtomicBoolean()
        online(true)
        // first to fourth take the transport, the context, the "crashes" preferences and
        // ActivityManager. history() and the tests read that same preferences file, so third must
        // stay "crashes".
        diagnostics = AppDiagnosticsManager(0)
        diagnostics.first = transport
        diagnostics.second = context
        diagnostics.third = context.getSharedPreferences("crashes", 0)
        diagnostics.fourth = context.getSystemService(ActivityManager::class.java)
    }

    /**
     * Stops with no delay so each test's server frees its port.
     */
    @After
    fun stop() = hub.stop(0)

    /** The device's network has internet, or not. */
    private fun online(internet: Boolean) {
        // Replaces the active network's capabilities. Without NET_CAPABILITY_INTERNET the manager
        // sends nothing, as the third test checks.
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        if (internet) Shadows.shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        Shadows.shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    /**
     * Reports are kept as a JSON array under "history"; a missing key reads as an empty array.
     */
    private fun history() = JSONArray(context.getSharedPreferences("crashes", 0).getString("history", "[]"))

    @Test
    fun aCrashIsSentOnceConsentIsGiven() {
        diagnostics.saveHistoryEntry(AppDiagnosticsManager.buildReportJson("java.lang.IllegalStateException", "uncaught exception", "app.jalvero.android.MainActivity.onCreate:42"))
        diagnostics.collectExitReasons()
        // Before setEnabled(true) the saved report stays local.
        assertEquals(emptyList<String>(), received)
        diagnostics.setEnabled(true)
        diagnostics.collectExitReasons()
        assertEquals(1, received.size)
        assertEquals(true, received[0].startsWith("/v1/help/diagnostic"))
        assertEquals("uncaught exception", JSONObject(received[0].substringAfter(' ')).getString("termination"))
        assertEquals(true, history().getJSONObject(0).getBoolean("sent"))
        // Sent reports go once.
        diagnostics.collectExitReasons()
        assertEquals(1, received.size)
        // Turning reports off forgets this device's id.
        diagnostics.setEnabled(false)
        assertNull(DeviceIdentity.INSTANCE.installId(context))
    }

    @Test
    fun countsGoPerDayAndARefusedCountIsRetriedWithout() {
        diagnostics.recordFallbackAttempt("push")
        diagnostics.recordFallbackAttempt("push")
        diagnostics.recordFallbackAttempt(" ")
        val prefs = context.getSharedPreferences("crashes", 0)
        // The two "push" attempts share one key and the blank code adds none, so exactly one
        // fallback: key exists.
        assertEquals(1, prefs.all.keys.count { it.startsWith("fallback:") })
        // A blank code an earlier version counted goes unsent.
        prefs.edit().putLong("fallback:20000: ", 3L).commit()
        answer = 400
        diagnostics.setEnabled(true)
        diagnostics.sendPendingReports()
        // Two requests: the count, refused with 400, then the same code resent without a count.
        // The blank-code key adds no request.
        assertEquals(2, received.size)
        val retried = JSONObject(received[1].substringAfter(' '))
        assertEquals("push", retried.getString("code"))
        assertEquals(false, retried.has("count"))
        // details ends with count=2 from the two "push" attempts. After the retry every fallback:
        // key is removed, the blank one included.
        assertEquals(true, JSONObject(received[0].substringAfter(' ')).getString("details").endsWith("count=2"))
        assertEquals(0, context.getSharedPreferences("crashes", 0).all.keys.count { it.startsWith("fallback:") })
    }

    @Test
    fun reportsWaitWhileOfflineAndStopAtTheFirstRefusal() {
        repeat(2) { diagnostics.saveHistoryEntry(AppDiagnosticsManager.buildReportJson("E$it", "uncaught exception", "")) }
        diagnostics.recordFallbackAttempt("push")
        diagnostics.recordFallbackAttempt("poll")
        diagnostics.setEnabled(true)
        online(false)
        // Offline, collectExitReasons sends nothing even with consent given.
        diagnostics.collectExitReasons()
        assertEquals(emptyList<String>(), received)
        // Online, the hub refuses: one count and one report were tried, the rest wait.
        online(true)
        answer = 503
        diagnostics.collectExitReasons()
        assertEquals(2, received.size)
        // Both reports still read sent=false and both count keys remain, so a refused send clears
        // nothing.
        assertEquals(listOf(false, false), (0 until 2).map { history().getJSONObject(it).getBoolean("sent") })
        assertEquals(2, context.getSharedPreferences("crashes", 0).all.keys.count { it.startsWith("fallback:") })
    }
}
