/*
 * Runs RecoveryKeyExporter3 with the TestHub controller. The picked document is backed by an
 * in-memory stream registered on Robolectric's content resolver. Calling the exporter with the
 * controller writes the key through the given writer lambda, sets keySaved, dismisses the prompt,
 * leaves inProgress false, and marks the account secured. A later rotation must replace the key in
 * state and in encrypted storage alike. With no key, both the exporter and createRecoveryBackup
 * throw IllegalStateException carrying the missing-key string and leave the three states
 * untouched.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf
import android.net.Uri
import app.jalvero.android.OtherPhone
import app.jalvero.android.TestHub
import kotlinx.coroutines.runBlocking
import app.jalvero.android.floss.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The recovery key is shown, saved to the file the user picked, and the first save backs the account up. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class RecoveryKeySavedTest {
    private lateinit var controller: AccountRecovery

    @Before
    fun setUp() {
        controller = TestHub.controller()
    }

    @Test
    fun theKeyIsSavedAndTheAccountSecured() {
        val context = RuntimeEnvironment.getApplication()
        val name = OtherPhone.freshName()
        runBlocking { controller.registerUsername(name, null) }
        // saveRecoveryKey puts the key into state.recovery. The second test skips this call, which
        // is what makes the save fail there.
        controller.saveRecoveryKey()
        val key = controller.stateFlow.value.recovery!!
        // The document the user picked in the system's save dialog.
        val picked = Uri.parse("content://documents/recovery-key.txt")
        val file = java.io.ByteArrayOutputStream()
        // Writes to the picked URI land in this stream rather than in a real document.
        org.robolectric.Shadows.shadowOf(context.contentResolver).registerOutputStream(picked, file)
        val inProgress = mutableStateOf(false)
        val keySaved = mutableStateOf(false)
        val prompt = mutableStateOf(true)
        // The writer lambda formats the text with RecoveryKeyExporter2 in text mode (0). It reads
        // the controller's state when it runs, so the header carries the registered name.
        val save = RecoveryKeyExporter3(
            context.resources, context, picked, inProgress,
            { out, text -> RecoveryKeyExporter2(context.resources, controller.stateFlow.value, null, 0).invoke(out, text, null) },
            keySaved, prompt,
        )
        runBlocking { save(controller) }
        // The saved text must hold the key in space-separated groups of four, as the text exporter
        // lays it out.
        assertTrue(file.toString("UTF-8").contains(key.chunked(4).joinToString(" ")))
        // The key is six groups of four symbols.
        assertTrue(Regex("([A-Z2-9]{4} ){5}[A-Z2-9]{4}").containsMatchIn(file.toString("UTF-8")))
        assertTrue(file.toString("UTF-8").contains(name))
        assertEquals(true, keySaved.value)
        assertEquals(false, prompt.value)
        assertEquals(false, inProgress.value)
        assertEquals(true, controller.stateFlow.value.secured)
        // Rotating reseals the backup under a new key, which replaces the saved one.
        runBlocking { controller.createRecoveryBackup { error("this backup has no passkey") } }
        assertNotEquals(key, controller.stateFlow.value.recovery)
        // After rotation, the key stored encrypted under recovery must equal the new key in state.
        assertEquals(controller.stateFlow.value.recovery, controller.storage.readEncrypted("recovery")!!.decodeToString())
    }

    @Test
    fun withoutAKeyNothingIsSavedOrRotated() {
        val context = RuntimeEnvironment.getApplication()
        runBlocking { controller.registerUsername(OtherPhone.freshName(), null) }
        val inProgress = mutableStateOf(false)
        val keySaved = mutableStateOf(false)
        val prompt = mutableStateOf(true)
        val save = RecoveryKeyExporter3(
            context.resources, context, Uri.parse("content://documents/recovery-key.txt"), inProgress, { out, text -> out.write(text.toByteArray()) }, keySaved, prompt,
        )
        // Runs a suspend block, requires it to throw IllegalStateException, and returns the
        // message for comparison.
        fun failure(block: suspend () -> Unit) = assertThrows(IllegalStateException::class.java) { runBlocking { block() } }.message
        val missing = context.getString(R.string.ui_recovery_key_missing)
        assertEquals(missing, failure { save(controller) })
        assertEquals(missing, failure { controller.createRecoveryBackup { error("no backup to ask for") } })
        // A refused save or rotation must leave inProgress and keySaved false and the prompt still
        // showing.
        assertFalse(inProgress.value || keySaved.value)
        assertTrue(prompt.value)
    }
}
