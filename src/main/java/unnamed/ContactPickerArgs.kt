package unnamed

import androidx.compose.runtime.MutableState

/**
 * "Contact Us" send (SettingsDetailContent, kind 4): the typed message goes to support on the
 * controller's actions (sendHelpRequest). The field is disabled while it is sent; on success the
 * message is cleared and the thread shown, and the field is enabled again either way.
 */
class ContactPickerArgs(private val kind: Byte) : io1 {
    @JvmField var viewModel: AccountRecovery? = null
    @JvmField var supportMessage: t23? = null
    @JvmField var flagEnabled: t23? = null
    @JvmField var supportThread: t23? = null

    @Suppress("UNCHECKED_CAST")
    override fun a(): Any {
        val message = supportMessage!!
        val enabled = flagEnabled!!
        val thread = supportThread!!
        val text = message.value as String
        enabled.value = false
        viewModel!!.sendAction {
            it.sendHelpRequest(text, message as MutableState<Boolean>, thread as MutableState<Boolean>, enabled as MutableState<Boolean>)
        }
        return Unit
    }
}
