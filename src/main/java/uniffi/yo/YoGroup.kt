package uniffi.yo

/**
 * Equality compares members by content and order; revision is unsigned, 0 to 4294967295.
 */
data class YoGroup (
    var id: String, 
    var name: String, 
    var members: List<String>, 
    @get:JvmName("getRevision_pVg5ArA") var revision: Int, 
    var left: Boolean, 
    var accepted: Boolean
) {
    companion object
}
