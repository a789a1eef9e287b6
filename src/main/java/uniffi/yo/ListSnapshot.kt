package uniffi.yo

data class ListSnapshot(
    var banner: String?,
    var deletion: ListDeletion?,
    var committedDeletes: List<String>,
    var rows: List<ListRow>,
    var lockedRow: String?,
    var nextTick: ULong?
) {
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
