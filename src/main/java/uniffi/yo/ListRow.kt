package uniffi.yo

/**
 * Equality and hashCode cover every mutable field, so changing a row used as a map key or set
 * member makes it unfindable.
 */
data class ListRow(
    var noticeDeadline: ULong?,
    var senders: List<ListSender>,
    var id: String,
    var title: String,
    var count: UInt,
    var request: Boolean,
    var sending: Boolean,
    var unsent: Boolean,
    var undoDeadline: ULong?,
    var yoTitle: String,
    var yoCount: UInt,
    var yoTotal: UInt,
    var yoToken: String,
    var fadeElapsed: ULong?,
    var clockRunning: Boolean,
    var mediaSign: String,
    var markCount: UInt,
    var line: ListLine
) {
    /**
     * Fields print in declaration order; an absent deadline or elapsed time prints as null.
     */
    public override fun toString() = 
      "ListRow(" +
      "noticeDeadline=" + noticeDeadline + ", " +
      "senders=" + senders + ", " +
      "id=" + id + ", " +
      "title=" + title + ", " +
      "count=" + count + ", " +
      "request=" + request + ", " +
      "sending=" + sending + ", " +
      "unsent=" + unsent + ", " +
      "undoDeadline=" + undoDeadline + ", " +
      "yoTitle=" + yoTitle + ", " +
      "yoCount=" + yoCount + ", " +
      "yoTotal=" + yoTotal + ", " +
      "yoToken=" + yoToken + ", " +
      "fadeElapsed=" + fadeElapsed + ", " +
      "clockRunning=" + clockRunning + ", " +
      "mediaSign=" + mediaSign + ", " +
      "markCount=" + markCount + ", " +
      "line=" + line +
      
      ")"

    companion object
}
