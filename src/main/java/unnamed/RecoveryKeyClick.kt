package unnamed

import android.content.Context
import android.content.res.Resources

/**
 * The Account Security key item's "show or save key" action (SettingsDetailContent; offered only
 * while the key is secured and saved): shows the recovery key in [recoveryKeyState] (the recovery
 * group's footer), or hides it again when it is shown. The shown key offers saving it ([recoveryState],
 * RecoveryKeyExporter's saveState: SettingsDetailContent lists the image and the text file under the key).
 */
class RecoveryKeyClick(
    @JvmField val settingsState: AppState,
    @JvmField val viewModel: AccountRecovery,
    @JvmField val recoveryState: t23,
    @JvmField val context: Context,
    @JvmField val resources: Resources,
    @JvmField val userName: String?,
    @JvmField val accountInfo: AccountInfo?,
    @JvmField val recoveryKeyState: t23,
    @JvmField val passkeyState: t23,
) : io1 {
    override fun a(): Any {
        recoveryKeyState.value = if (recoveryKeyState.value == null) settingsState.recovery else null
        recoveryState.value = recoveryKeyState.value != null
        return Unit
    }
}
