package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import java.io.OutputStream

/**
 * The shown recovery key's save as an image ([kind] 0) or as text (any other kind), as RecoveryKeyExporter
 * kinds them (SettingsDetailContent keeps one of each with the Account Security page). [launcher] hands the
 * file name to the system's create-document picker; the document picked comes back here, and
 * RecoveryKeyExporter3 writes the key to it on the controller's actions (RecoveryKeyExporter2's card or
 * text), marks it saved and ends the offer in [saveState]. A failure's message is left in
 * [recoveryKeyState], the group's footer; a picker left without a document saves nothing.
 */
class RecoveryKeySave(
    @JvmField val kind: Int,
    @JvmField val viewModel: AccountRecovery,
    @JvmField val context: Context,
    @JvmField val resources: Resources,
    @JvmField val recoveryKeyState: t23,
    @JvmField val saveState: t23,
) : ko1 {
    // The CreateDocument contract, for a PNG or a text file.
    @JvmField val launcher = xp2(context as Activity, {
        Intent(Intent.ACTION_CREATE_DOCUMENT).setType(if (kind == 0) "image/png" else "text/plain").putExtra(Intent.EXTRA_TITLE, it as String)
    }, kind, this)
    private val inProgress = mutableStateOf(false)
    private val keySaved = mutableStateOf(viewModel.stateFlow.value.recoverySaved)

    override fun c(p: Any?): Any {
        val uri = p as Uri? ?: return Unit
        val writeKey: suspend (OutputStream, String) -> Unit = { output, key ->
            if (kind == 0) RecoveryKeyExporter2(context, viewModel.stateFlow.value, null, 1).invoke(output, key, null)
            else RecoveryKeyExporter2(resources, viewModel.stateFlow.value, null, 0).invoke(output, key, null)
        }
        @Suppress("UNCHECKED_CAST")
        val save = RecoveryKeyExporter3(resources, context, uri, inProgress, writeKey, keySaved, saveState as MutableState<Boolean>)
        viewModel.sendAction {
            try {
                save(it)
            } catch (e: Exception) {
                recoveryKeyState.value = e.message
            }
        }
        return Unit
    }
}
