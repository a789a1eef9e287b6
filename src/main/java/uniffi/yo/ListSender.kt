package uniffi.yo

/**
 * Two senders are equal only when user, name and count all match.
 */
data class ListSender(
    var user: String,
    var name: String,
    var count: UInt
) {
    public override fun toString() = 
      "ListSender(" +
      "user=" + user + ", " +
      "name=" + name + ", " +
      "count=" + count +
      
      ")"

    companion object
}
