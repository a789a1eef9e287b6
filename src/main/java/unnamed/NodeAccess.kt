package unnamed

import org.json.JSONArray
import org.json.JSONObject

/** Reading back the "ui" state that StartupSyncJob restores (what AccountRecovery.publishUiState saves). */
object NodeAccess {
    /** A friend from Friend.toJson's object; an absent user or group (JSON drops nulls) reads as null. */
    @JvmStatic
    fun friendFromJson(json: JSONObject): Friend = Friend(
        json.getString("key"), json.getString("name"), json.getInt("color"),
        json.optStringOrNull("user"), json.optStringOrNull("group"),
        json.optBoolean("blocked"), json.optBoolean("gone"), json.optBoolean("request"), json.optBoolean("keyChanged"),
        json.optBoolean("undo"), json.optInt("undoSeconds"), json.optBoolean("bot"),
    )
}

fun JSONObject.optStringOrNull(name: String): String? = if (isNull(name)) null else optString(name)

/** The object under [name] as a map of numbers (the per-friend times the state keeps); none reads as empty. */
fun JSONObject.optStringMap(name: String): Map<String, Long> =
    optJSONObject(name)?.let { map -> map.keys().asSequence().associateWith { map.getLong(it) } } ?: emptyMap()

fun JSONArray.toList(): List<Any?> = JsonArrays.toList(this)

fun bytesToString(bytes: ByteArray): String = String(bytes, Charsets.UTF_8)
