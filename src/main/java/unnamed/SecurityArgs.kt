package unnamed

import android.content.Context
import android.content.res.Resources

/**
 * The Account page's "Account Security" item (SettingsDetailContent): opens that page on the route
 * list in [actionState]. While the account still needs setting up, the recovery key to show and
 * upload there is prepared first (AccountRecovery.saveRecoveryKey: the state's key, the pending
 * one, or a new one). The other captured values are kept as the page passes them.
 */
class SecurityArgs : io1 {
    @JvmField var settingsState: AppState? = null
    @JvmField var viewModel: AccountRecovery? = null
    @JvmField var recoveryState: t23? = null
    @JvmField var context: Context? = null
    @JvmField var resources: Resources? = null
    @JvmField var userName: String? = null
    @JvmField var accountInfo: AccountInfo? = null
    @JvmField var recoveryKeyState: t23? = null
    @JvmField var passkeyState: t23? = null
    @JvmField var actionState: t23? = null

    override fun a(): Any {
        if (settingsState!!.needsSetup()) viewModel!!.sendAction { it.saveRecoveryKey() }
        val routes = actionState!!
        routes.value = (routes.value as List<*>) + "Account Security"
        return Unit
    }
}
