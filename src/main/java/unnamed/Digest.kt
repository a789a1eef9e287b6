package unnamed

import android.content.Context
import java.security.MessageDigest

/** A failure's text for the UI (ErrorMessages.from), and the SHA-256 of a text (a passkey's tie to its account). */
object Digest {
    @JvmStatic
    fun format(context: Context, e: Exception): String = ErrorMessages.from(context, e)

    @JvmStatic
    fun digest(text: String): ByteArray = MessageDigest.getInstance("SHA-256").digest(text.toByteArray(Charsets.UTF_8))
}
