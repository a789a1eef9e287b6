/*
 * Exercises InputValidator as the recovery key field. Each field is wired to a state the test
 * holds, a notifier that records that the keyboard was hidden, the TestHub controller, and a
 * main-thread scope, and then apply is called with the typed text. A well-formed key hides the
 * keyboard and sets the status to SaveStatus.KEY. Once the status clears, the account is signed
 * back in with a client. Long text that is no key is only recorded as typed and puts the
 * configured message into the error state.
 */
package unnamed

import android.os.Looper
import app.jalvero.android.OtherPhone
import app.jalvero.android.TestHub
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** At the recovery key field (InputValidator): typing the key signs back in; long text that is no key shows the error. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class RecoveryKeyFieldTest {
    private lateinit var controller: AccountRecovery
    private val typed = MutableStateFactory.create("")
    private val error = MutableStateFactory.create(null)
    private val status = MutableStateFactory.create(null)
    private var keyboardHidden = false

    @Before
    fun setUp() {
        controller = TestHub.controller()
    }

    /**
     * A new validator is built with argument 1 for each test. previousValue stores each typed
     * value in typed, and input holds the text the error state receives when the text matches no
     * key.
     */
    private fun field() = InputValidator(1).also {
        it.previousValue = object : ActionFunction { override fun apply(p0: Any?): Any = kotlin.Unit.also { typed.value = p0 } }
        it.input = "That doesn't match a recovery key"
        it.errorState = error as ActionCallback
        it.valueState = MutableStateFactory.create(null) as ActionCallback
        it.notifier = Notifier { keyboardHidden = true }
        it.store = controller
        it.statusState = status as ActionCallback
        // Work started in this scope runs on the main dispatcher, which under Robolectric advances
        // only when the main looper is idled.
        it.scope = CoroutineScope(Dispatchers.Main)
    }

    private lateinit var key: String

    /** An account whose backup the hub holds, signed out on this phone. */
    private fun signedOutWithBackup(): String {
        val name = OtherPhone.freshName()
        runBlocking { controller.registerUsername(name, null) }
        // saveRecoveryKey must run after registration; the key is then read from state.
        controller.saveRecoveryKey()
        key = controller.stateFlow.value.recovery!!
        runBlocking {
            controller.restoreBackup(null, false)
            controller.disconnect(false, false, null)
        }
        return name
    }

    @Test
    fun typingTheKeySignsBackIn() {
        val name = signedOutWithBackup()
        // The key is typed in upper case, in groups of four joined by dashes, so the field has to
        // accept that formatting.
        field().apply(key.uppercase().chunked(4).joinToString("-"))
        assertTrue(keyboardHidden)
        assertEquals(SaveStatus.KEY, status.value)
        // This makes up to 200 rounds, idling the main looper each time. return@repeat ends only
        // the current round, so once the status is null the remaining rounds just idle without
        // sleeping.
        repeat(200) { shadowOf(Looper.getMainLooper()).idle(); if (status.value == null) return@repeat; Thread.sleep(25) }
        assertEquals(null, error.value)
        assertEquals(name, controller.stateFlow.value.username)
        assertTrue(controller.client != null)
    }

    @Test
    fun longTextThatIsNoKeyShowsTheError() {
        // Seventy characters is long text. It is recorded as typed and sets the error, while the
        // status stays null.
        field().apply("x".repeat(70))
        assertEquals("x".repeat(70), typed.value)
        assertEquals("That doesn't match a recovery key", error.value)
        assertEquals(null, status.value)
    }
}
