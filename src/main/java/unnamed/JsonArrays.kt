package unnamed

import org.json.JSONArray

/** Reads stored JSON arrays. */
object JsonArrays {
    /** The array's values, in order. */
    fun toList(array: JSONArray): List<Any?> = List(array.length()) { array.get(it) }
}
