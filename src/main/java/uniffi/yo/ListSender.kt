package uniffi.yo

/**
 * Two senders are equal only when user, name and count all match.
 */
data class ListSender(
    var user: String,
    var name: String,
    @get:JvmName("getCount_pVg5ArA") var count: Int
) {
    // The form the Java converters call, with the marker their compiler added.
    constructor(user: String, name: String, count: Int, marker: kotlin.jvm.internal.DefaultConstructorMarker?) : this(user, name, count)

    public override fun toString() = 
      "ListSender(" +
      "user=" + user + ", " +
      "name=" + name + ", " +
      "count=" + count +
      
      ")"

    companion object
}
