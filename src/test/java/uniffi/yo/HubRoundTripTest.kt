package uniffi.yo

import app.jalvero.android.OtherPhone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test

/**
 * The bindings and the native core, through the app's YoHttpTransport, against the hub stand-in:
 * register, refuse a bad name, send a yo.
 */
class HubRoundTripTest {
    @Test
    fun yoFromOneClientReachesAnothersSync() {
        val a = OtherPhone.signUp(OtherPhone.freshName())
        val bName = OtherPhone.freshName()
        val b = OtherPhone.signUp(bName)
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
            OtherPhone.signUp("no spaces allowed")
            fail("registered an invalid name")
        } catch (e: YoException.Refused) {
            assertEquals(400, e.status.toInt())
        }
    }
}
