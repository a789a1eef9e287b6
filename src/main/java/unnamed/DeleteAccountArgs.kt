package unnamed

import android.content.Context
import android.content.res.Resources

/**
 * The confirmed "Delete Account" (SettingsDetailContent, through deleteAccountSection): the account
 * is deleted on the controller's actions (the hub forgets it and the app signs out). The other
 * captured values are kept as the page passes them.
 */
class DeleteAccountArgs(
    @JvmField val context: Context,
    @JvmField val resources: Resources,
    @JvmField val userName: String?,
    @JvmField val accountInfo: Any?,
    @JvmField val recoveryKeyState: t23,
    @JvmField val recoveryState: t23,
) : io1 {
    override fun a(): Any {
        ThemeHolder.get(context).sendAction { it.deleteAccount() }
        return Unit
    }
}
