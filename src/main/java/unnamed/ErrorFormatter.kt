package unnamed

import android.content.Context

/**
 * The transport's outcome sink the graph gives YoHttpTransport (kind 3): each request's outcome shows in the list's
 * connectivity, with the transport's last error as the banner while the hub can't be reached. Its statics are the
 * controller's: a failure's text for the UI, and a user id as bytes (backups and markers store those).
 */
class ErrorFormatter(private val kind: Byte) : Sink, ko1 {
    @JvmField
    var owner: AccountRecovery? = null

    /** The form SettingsDetailContent builds its settings' setters in: the controller, then the kind. */
    constructor(owner: AccountRecovery, kind: Byte) : this(kind) {
        this.owner = owner
    }

    /** SettingsDetailContent's setters: 1 "Allow Yo requests" (keep connection as it is), 2 the launcher icon chosen. */
    override fun c(p: Any?): Any {
        val owner = owner!!
        when (kind.toInt()) {
            1 -> owner.sendAction { it.setRequestsOpenState(it.viewModel.state.value.keepConnection, p as Boolean) }
            else -> owner.sendAction { it.setAppIcon(p as String?) }
        }
        return Unit
    }

    override fun accept(value: Any?) {
        val owner = owner!!
        val online = value as Boolean
        owner.applyListSnapshot { list, now -> list.connectivity_E0BElUM(now, online, owner.serverConfig.lastError) }
    }

    companion object {
        @JvmStatic
        fun format(context: Context, e: Exception): String = ErrorMessages.from(context, e)

        @JvmStatic
        fun userIdBytes(userId: String): ByteArray = userId.toByteArray(Charsets.UTF_8)
    }
}
