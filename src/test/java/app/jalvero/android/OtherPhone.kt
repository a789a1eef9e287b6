package app.jalvero.android

import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import uniffi.yo.StateDb
import uniffi.yo.YoClient
import uniffi.yo.YoKt
import unnamed.ServerConfig
import unnamed.Sink
import unnamed.StateDbConfig
import unnamed.Trigger
import unnamed.YoHttpTransport

/**
 * Another user's phone on the hub stand-in, for job tests: a YoClient of its own (own state file,
 * the app's YoHttpTransport set up as StateDispatcher case 16 sets it up) that sends yos to the app
 * and syncs what the app sends it.
 */
object OtherPhone {
    /** Runs [block] while the hub's address answers every request with [status] (503: the hub is down). */
    fun <T> hubAnswering(status: Int, block: () -> T): T {
        val hub = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        hub.createContext("/") { it.sendResponseHeaders(status, -1); it.close() }
        hub.start()
        ServerConfig.url = "http://127.0.0.1:" + hub.address.port
        try {
            return block()
        } finally {
            ServerConfig.url = TestHub.url()
            hub.stop(0)
        }
    }

    @JvmStatic
    fun transport() = YoHttpTransport().apply {
        lastError = "hub unreachable"
        statusSink = Sink {}
        clockRetry = Trigger {}
        upgradeHandler = Trigger {}
        upgradeRequired = AtomicBoolean(false)
        authClient = YoHttpTransport.createTimeoutClient(0)
        anonymousClient = YoHttpTransport.createTimeoutClient(0)
    }

    /** A fresh state file; StateDb's Java static Companion field, which Kotlin's lookup passes by for the class. */
    @JvmStatic
    fun stateDb(): StateDb {
        val file = File.createTempFile("yo-state", ".db")
        file.delete()
        file.deleteOnExit()
        val opener = StateDb::class.java.getField("Companion").get(null) as StateDb.Companion
        return opener.openFresh(file.path, ByteArray(32) { it.toByte() }, StateDbConfig())
    }

    /** Registers [username] on the hub TestHub started. */
    @JvmStatic
    fun signUp(username: String): YoClient {
        YoKt.useHub(TestHub.url(), false)
        return YoClient.registerUsernameDb(transport(), stateDb(), ByteArray(32), null, username, null, null, null, null, 0u, "")
    }

    /** A valid username no one has yet. */
    @JvmStatic
    fun freshName() = "t" + UUID.randomUUID().toString().replace("-", "").take(12)

    /** Registers a device in [client]'s place (its account key, device 1): the hub drops [client]'s device. */
    @JvmStatic
    fun takeOver(client: YoClient): YoClient =
        YoClient.registerReplacingDb(transport(), stateDb(), ByteArray(32), null, client.accountSecret(), 1u)
}
