package unnamed

import androidx.compose.runtime.mutableStateOf
import android.net.Uri
import app.jalvero.android.OtherPhone
import app.jalvero.android.TestHub
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** J37: the recovery key is shown, saved to the file the user picked, and the first save backs the account up. */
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
        controller.saveRecoveryKey()
        val key = controller.stateFlow.value.recovery!!
        // The document the user picked in the system's save dialog.
        val picked = Uri.parse("content://documents/recovery-key.txt")
        val file = java.io.ByteArrayOutputStream()
        org.robolectric.Shadows.shadowOf(context.contentResolver).registerOutputStream(picked, file)
        val inProgress = mutableStateOf(false)
        val keySaved = mutableStateOf(false)
        val prompt = mutableStateOf(true)
        val save = RecoveryKeyExporter3(
            context.resources, context, picked, inProgress,
            { out, text -> RecoveryKeyExporter2(context.resources, controller.stateFlow.value, null, 0).invoke(out, text, null) },
            keySaved, prompt,
        )
        runBlocking { save(controller) }
        assertTrue(file.toString("UTF-8").contains(key.chunked(4).joinToString(" ")))
        assertTrue(file.toString("UTF-8").contains(name))
        assertEquals(true, keySaved.value)
        assertEquals(false, prompt.value)
        assertEquals(false, inProgress.value)
        assertEquals(true, controller.stateFlow.value.secured)
    }
}
