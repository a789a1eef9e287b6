package uniffi.yo

/**
 * Two senders are equal only when user, name and count all match.
 */
data class ListSender(
    var user: String,
    var name: String,
    @get:JvmName("getCount_pVg5ArA") var count: UInt
) {
    // The form the Java converters call: unsigned values in their signed or boxed JVM types, and
    // the trailing null their compiler added.
    constructor(user: String, name: String, count: Int, marker: Unit?) : this(user, name, count.toUInt())

    public override fun toString() = 
      "ListSender(" +
      "user=" + user + ", " +
      "name=" + name + ", " +
      "count=" + count +
      
      ")"

    companion object
}
