package unnamed

import android.content.Context
import android.content.res.Resources
import androidx.compose.runtime.MutableState
import app.jalvero.android.MainActivity
import app.jalvero.android.floss.R

/**
 * The Account Security switches (SettingsDetailContent). The recovery key switch (built with
 * [keyState]) turned on uploads the account backup sealed with the recovery key
 * (AccountRecovery.saveRecoveryKey, then restoreBackup(null, false): the account is then secured and
 * its key saved); [keyState] is true while that runs, and a failure's message is left in
 * [recoveryKeyState], the group's footer. Turned off, it hides a shown key. The passkey switch
 * (built with [passkeyAction]) turned on asks the Credential Manager for a new passkey
 * (PasskeyPrefsSerializer.createPasskey, its credential id pending in [passkeyState]); with one,
 * PasskeyStateSaver takes its PRF secret and the account backup is uploaded sealed by it as well
 * (AccountRecovery.restoreBackup), and [passkeyAction] records that. A failure's message is left in
 * the footer (PasskeyStepRunner). Turned off, it reads again whether the backup opens with a passkey
 * (AccountRecovery.launchRecoveryPasskey).
 */
class SecurityToggle private constructor(
    @JvmField val settingsState: AppState,
    @JvmField val viewModel: AccountRecovery,
    @JvmField val recoveryState: t23,
    @JvmField val context: Context,
    @JvmField val resources: Resources,
    @JvmField val userName: String?,
    @JvmField val accountInfo: AccountInfo?,
    @JvmField val recoveryKeyState: t23,
    @JvmField val passkeyState: t23,
    @JvmField val keyState: t23?,
    @JvmField val passkeyAction: t23?,
) : ko1 {
    constructor(
        settingsState: AppState, viewModel: AccountRecovery, recoveryState: t23, context: Context, resources: Resources,
        userName: String?, accountInfo: AccountInfo?, recoveryKeyState: t23, passkeyState: t23, keyState: t23,
    ) : this(settingsState, viewModel, recoveryState, context, resources, userName, accountInfo, recoveryKeyState, passkeyState, keyState, null)

    constructor(
        settingsState: AppState, viewModel: AccountRecovery, passkeyAction: t23, recoveryState: t23, context: Context,
        resources: Resources, userName: String?, accountInfo: AccountInfo?, recoveryKeyState: t23, passkeyState: t23,
    ) : this(settingsState, viewModel, recoveryState, context, resources, userName, accountInfo, recoveryKeyState, passkeyState, null, passkeyAction)

    @Suppress("UNCHECKED_CAST")
    override fun c(p: Any?): Any {
        val on = p as Boolean
        if (passkeyAction != null && on) {
            val runner = PasskeyStepRunner(context, R.string.ui_use_your_recovery_key, null)
            val saver = PasskeyStateSaver((context as MainActivity).viewModel, context, passkeyState as MutableState<String?>,
                passkeyAction as MutableState<Boolean>)
            // The step's own busy flag: nothing on the page shows it.
            val busy = MutableStateFactory.create(false) as MutableState<Boolean>
            val message = recoveryKeyState as MutableState<String?>
            viewModel.sendAction {
                runner.runStep({
                    passkeyState.value = PasskeyPrefsSerializer.TYPE_14.createPasskey(context, checkNotNull(userName),
                        it.userIdBytes(checkNotNull(it.client).userId()))
                    saver.save()
                }, resources, message, busy)
            }
        } else if (passkeyAction != null) {
            passkeyAction.value = false
            viewModel.sendAction { it.launchRecoveryPasskey() }
        } else if (!on) {
            recoveryKeyState.value = null
        } else {
            keyState!!.value = true
            viewModel.sendAction {
                try {
                    it.saveRecoveryKey()
                    it.restoreBackup(null, false)
                } catch (e: Exception) {
                    recoveryKeyState.value = e.message
                } finally {
                    keyState.value = false
                }
            }
        }
        return Unit
    }
}
