package unnamed

import android.content.Context

/**
 * The transport's outcome sink the graph gives YoHttpTransport (kind 3): each request's outcome shows in the list's
 * connectivity, with the transport's last error as the banner while the hub can't be reached. Its statics are the
 * controller's: a failure's text for the UI, and a user id as bytes (backups and markers store those).
 */
class ErrorFormatter(private val kind: Byte) : Sink {
    @JvmField
    var owner: AccountRecovery? = null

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
