package uniffi.yo

import app.jalvero.android.TestHub
import java.io.File
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.Test
import unnamed.Sink
import unnamed.StateDbConfig
import unnamed.Trigger
import unnamed.YoHttpTransport

/** The bindings and the native core against the hub stand-in: register, refuse a bad name, send a yo. */
class HubRoundTripTest {
    companion object {
        lateinit var hub: String

        @BeforeClass @JvmStatic
        fun useTestHub() {
            hub = TestHub.url()
            YoKt.useHub(hub, false)
        }
    }

    /** The app's transport, set up as the controller's graph (StateDispatcher case 16) sets it up. */
    private val transport = YoHttpTransport().apply {
        lastError = "hub unreachable"
        statusSink = Sink {}
        clockRetry = Trigger {}
        upgradeHandler = Trigger {}
        upgradeRequired = AtomicBoolean(false)
        authClient = YoHttpTransport.createTimeoutClient(0)
        anonymousClient = YoHttpTransport.createTimeoutClient(0)
    }

    private fun db(): StateDb {
        val file = File.createTempFile("yo-state", ".db")
        file.delete()
        file.deleteOnExit()
        // StateDb's Java static Companion field, which Kotlin's name lookup passes by for the class
        val opener = StateDb::class.java.getField("Companion").get(null) as StateDb.Companion
        return opener.openFresh(file.path, ByteArray(32) { it.toByte() }, StateDbConfig())
    }

    private fun register(name: String): YoClient =
        YoClient.registerUsernameDb(transport, db(), ByteArray(32), null, name, null, null, null, null, 0u, "")

    private fun freshName() = "t" + UUID.randomUUID().toString().replace("-", "").take(12)

    @Test
    fun yoFromOneClientReachesAnothersSync() {
        val a = register(freshName())
        val bName = freshName()
        val b = register(bName)
        assertEquals(bName, b.username())

        a.send(SendTarget.Contact(bName), MessageKind.Yo)

        val got = b.sync(0u).filterIsInstance<YoEvent.Message>()
        assertEquals(listOf(a.userId()), got.map { it.user })
        assertTrue(got.single().kind is MessageKind.Yo)
    }

    @Test
    fun invalidUsernameIsRefused() {
        assertTrue(!usernameValid("no spaces allowed"))
        try {
            register("no spaces allowed")
            fail("registered an invalid name")
        } catch (e: YoException.Refused) {
            assertEquals(400, e.status.toInt())
        }
    }
}
