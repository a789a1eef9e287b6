package uniffi.yo

data class ListSnapshot(
    var banner: String?,
    var deletion: ListDeletion?,
    var committedDeletes: List<String>,
    var rows: List<ListRow>,
    var lockedRow: String?,
    @get:JvmName("getNextTick_6VbMDqA") var nextTick: unnamed.ListArgs?
) {
    // The form the Java converters call, with the marker their compiler added.
    constructor(banner: String?, deletion: ListDeletion?, committedDeletes: List<String>, rows: List<ListRow>, lockedRow: String?, nextTick: unnamed.ListArgs?, marker: kotlin.jvm.internal.DefaultConstructorMarker?) : this(banner, deletion, committedDeletes, rows, lockedRow, nextTick)

    /**
     * Rows and deletion print through their own toString, so this string includes every row's
     * fields.
     */
    public override fun toString() = 
      "ListSnapshot(" +
      "banner=" + banner + ", " +
      "deletion=" + deletion + ", " +
      "committedDeletes=" + committedDeletes + ", " +
      "rows=" + rows + ", " +
      "lockedRow=" + lockedRow + ", " +
      "nextTick=" + nextTick +
      
      ")"

    companion object
}
