/*
 * Drives a single recovery-key save. invoke reads the key from the view model's state, opens the
 * destination through the content resolver, and lets writeKey fill the stream, which use closes
 * afterwards. inProgress stays true for the whole call. A missing key or a destination that cannot
 * be opened throws an IllegalStateException with a localized message, leaving keySaved and
 * showSavePrompt untouched.
 */
package unnamed

import android.content.Context
import android.content.res.Resources
import android.net.Uri
import androidx.compose.runtime.MutableState
import app.jalvero.android.floss.R
import java.io.OutputStream

/**
 * Writes the recovery key to [destinationUri] and marks it as saved.
 */
internal class RecoveryKeyExporter3(
    private val resources: Resources,
    private val context: Context,
    private val destinationUri: Uri,
    private val inProgress: MutableState<Boolean>,
    private val writeKey: suspend (OutputStream, String) -> Unit,
    private val keySaved: MutableState<Boolean>,
    private val showSavePrompt: MutableState<Boolean>,
) {
    suspend operator fun invoke(viewModel: AccountRecovery) {
        inProgress.value = true
        try {
            val key =
                viewModel.viewModel.state.value.recovery
                    ?: error(resources.getString(R.string.ui_recovery_key_missing))
            val stream =
                context.contentResolver.openOutputStream(destinationUri)
                    ?: error(resources.getString(R.string.ui_couldn_t_save_the_recovery_key))
            stream.use { writeKey(it, key) }
            // Only the first successful save notifies the view model: onKeySaved when the state is
            // secured, otherwise restoreBackup(null, false).
            if (!keySaved.value) {
                val secured = viewModel.viewModel.state.value.secured
                if (secured) {
                    viewModel.onKeySaved()
                } else {
                    viewModel.restoreBackup(null, false)
                }
            }
            keySaved.value = true
            showSavePrompt.value = false
        } finally {
            inProgress.value = false
        }
    }
}
