package app.jalvero.android

import java.io.File
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import uniffi.yo.StateDb
import uniffi.yo.YoClient
import uniffi.yo.YoKt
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
