/*
 * Wraps one suspend passkey step so its failures become a message in the given state, raising the
 * flag only while the step runs and choosing the text by exception type.
 */
package unnamed

import android.content.Context
import android.content.res.Resources
import android.util.Log
import androidx.compose.runtime.MutableState
import app.jalvero.android.floss.R
import kotlinx.coroutines.CancellationException

/** Runs passkey steps; failures end up as a message in the given state. */
internal class PasskeyStepRunner(
	private val context: Context,
	private val messageId: Int,
	private val argument: Any?,
) {
	suspend fun runStep(
		step: suspend () -> Unit,
		resources: Resources,
		messageText: MutableState<String?>,
		errorFlag: MutableState<Boolean>,
	) {
		// Raised before the step and lowered in finally, so it is true exactly while the step
		// runs, even on cancellation.
		errorFlag.value = true
		messageText.value = null
		try {
			step()
		} catch (e: kotlinx.coroutines.CancellationException) {
			// Rethrown before the generic Exception catch, which would otherwise swallow coroutine
			// cancellation.
			throw e
		} catch (e: PasskeyCancelledException) {
			// Nothing to show for these.
		} catch (e: CredentialFetchException) {
		} catch (e: IllegalArgumentException) {
			messageText.value = resources.getString(R.string.passkey_no_prf)
		} catch (e: Exception) {
			Log.w("YoPasskey", "passkey step failed: ${e::class.simpleName}")
			messageText.value = resources.getString(messageId)
		} finally {
			errorFlag.value = false
		}
	}
}
