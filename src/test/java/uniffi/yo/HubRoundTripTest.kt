package uniffi.yo

import app.jalvero.android.TestHub
import java.io.File
import java.net.HttpURLConnection
import java.net.URI
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.Test
import unnamed.StateDbConfig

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

    /** Plain HTTP to the hub: the path the core gives, below the hub's URL. */
    private val transport = object : HttpTransport {
        override fun opened_3IiRHeE(scheme: String, host: String, port: Short) {}

        override fun request(method: String, url: String, headers: List<Header>, body: ByteArray): HttpResult {
            val c = URI(hub + url).toURL().openConnection() as HttpURLConnection
            c.requestMethod = method
            c.setRequestProperty("Yo-App", "android")
            headers.forEach { c.setRequestProperty(it.name, it.value) }
            if (body.isNotEmpty()) {
                c.doOutput = true
                c.outputStream.use { it.write(body) }
            }
            val status = c.responseCode
            val bytes = (if (status >= 400) c.errorStream else c.inputStream)?.use { it.readBytes() } ?: ByteArray(0)
            val answered = c.headerFields.filterKeys { it != null }.map { Header(it.key, it.value.first()) }
            return HttpResult(status.toUShort(), bytes, null, answered)
        }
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
