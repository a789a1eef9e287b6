package uniffi.yo

/**
 * Equality compares members by content and order; revision is unsigned, 0 to 4294967295.
 */
data class YoGroup (
    var id: String, 
    var name: String, 
    var members: List<String>, 
    @get:JvmName("getRevision_pVg5ArA") var revision: UInt, 
    var left: Boolean, 
    var accepted: Boolean
) {
    // The form the Java converters call: unsigned values in their signed or boxed JVM types, and
    // the trailing null their compiler added.
    constructor(id: String, name: String, members: List<String>, revision: Int, left: Boolean, accepted: Boolean, marker: Unit?) : this(id, name, members, revision.toUInt(), left, accepted)

    companion object
}
