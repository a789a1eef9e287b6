package unnamed

import android.util.Base64
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeoutOrNull
import org.json.JSONObject
import uniffi.yo.YoMedia

/** Helpers of the media store and the sync loops. */
object Delay {
    private const val FLAGS = Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING

    /** Runs [block] for at most [millis]; null when the time ran out first. */
    suspend fun <T> waitAtMost(millis: Long, block: suspend CoroutineScope.() -> T): T? = withTimeoutOrNull(millis, block)

    /** The vault file of a received item: its id, encoded so any id makes a file name. */
    fun inboxFileKey(id: String): String = "in-" + Base64.encodeToString(id.toByteArray(Charsets.UTF_8), FLAGS)

    fun mediaToJson(media: YoMedia): JSONObject = JSONObject()
        .put("id", Base64.encodeToString(media.id, FLAGS))
        .put("key", Base64.encodeToString(media.key, FLAGS))
        .put("sha256", Base64.encodeToString(media.sha256, FLAGS))
        .put("size", media.size.toUInt().toLong())
        .put("width", media.width.toUShort().toInt())
        .put("height", media.height.toUShort().toInt())

    fun mediaFromJson(json: JSONObject): YoMedia = YoMedia(
        Base64.decode(json.getString("id"), FLAGS),
        Base64.decode(json.getString("key"), FLAGS),
        Base64.decode(json.getString("sha256"), FLAGS),
        json.getLong("size").toUInt(),
        json.getInt("width").toUShort(),
        json.getInt("height").toUShort(),
    )
}
