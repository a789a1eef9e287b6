package unnamed

import android.content.Context
import android.content.res.Resources
import androidx.compose.runtime.MutableState
import app.jalvero.android.floss.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Turns the pending recovery key or a new passkey result into a PRF key and passes it on. */
internal class PasskeyStateSaver(
	private val viewModel: ShareIntentViewModel,
	private val context: Context,
	private val pendingInput: MutableState<String?>,
	private val completedFlag: MutableState<Boolean>,
) {
	suspend fun save() {
		// With nothing pending there is nothing to do, and both states stay as they are.
		val recoveryKey = pendingInput.value ?: return
		val client = viewModel.dispatcher.client
		val username = client?.username()
		val identity = if (client != null && username != null) {
			ze3(username, ErrorFormatter.userIdBytes(client.userId()))
		} else null
		// Without a client and a username this returns early and keeps the pending key, so a later
		// call can retry.
		if (identity == null) return
		val prfKey = PasskeyPrefsSerializer.TYPE_14.unlockWithMatchingPasskey(context, recoveryKey, identity.Y as ByteArray)
		withContext(Dispatchers.IO) { viewModel.storePrfKey(prfKey) }
		// This is cleared only after the key is stored, so if verifying or storing throws, the
		// pending key remains and the flag stays unset.
		pendingInput.value = null
		completedFlag.value = true
	}

	/**
	 * Derives a PRF key, hands it to [accountRecovery] and waits for that to finish. Failures other
	 * than cancellation are shown through [ShareIntentViewModel.showMessage]; cancellation is rethrown.
	 */
	suspend fun registerAndReport(accountRecovery: AccountRecovery, resources: Resources) {
		try {
			val prf = PasskeyPrefsSerializer.TYPE_14.unlockWithPasskey(context, null, null)
			accountRecovery.sendAction { prf }.join()
		} catch (e: CancellationException) {
			throw e
		} catch (e: Exception) {
			viewModel.showMessage(e.message ?: resources.getString(R.string.ui_use_your_recovery_key))
		}
	}
}
