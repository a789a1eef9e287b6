package uniffi.yo

data class ListSnapshot(
    var banner: String?,
    var deletion: ListDeletion?,
    var committedDeletes: List<String>,
    var rows: List<ListRow>,
    var lockedRow: String?,
    var nextTick: ULong?
) {
    // The form the Java converters call: unsigned values in their signed or boxed JVM types, and
    // the trailing null their compiler added.
    constructor(banner: String?, deletion: ListDeletion?, committedDeletes: List<String>, rows: List<ListRow>, lockedRow: String?, nextTick: unnamed.ListArgs?, marker: kotlin.jvm.internal.DefaultConstructorMarker?) : this(banner, deletion, committedDeletes, rows, lockedRow, nextTick?.let { it.data.toULong() })
    // The getter the Java converters call, in the box type they write.
    fun getNextTick_6VbMDqA(): unnamed.ListArgs? = nextTick?.let { unnamed.ListArgs.box(it.toLong()) }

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
