package uniffi.yo

/**
 * Equality and hashCode cover every mutable field, so changing a row used as a map key or set
 * member makes it unfindable.
 */
data class ListRow(
    @get:JvmName("getNoticeDeadline_6VbMDqA") var noticeDeadline: unnamed.ListArgs?,
    var senders: List<ListSender>,
    var id: String,
    var title: String,
    @get:JvmName("getCount_pVg5ArA") var count: Int,
    var request: Boolean,
    var sending: Boolean,
    var unsent: Boolean,
    @get:JvmName("getUndoDeadline_6VbMDqA") var undoDeadline: unnamed.ListArgs?,
    var yoTitle: String,
    @get:JvmName("getYoCount_pVg5ArA") var yoCount: Int,
    @get:JvmName("getYoTotal_pVg5ArA") var yoTotal: Int,
    var yoToken: String,
    @get:JvmName("getFadeElapsed_6VbMDqA") var fadeElapsed: unnamed.ListArgs?,
    var clockRunning: Boolean,
    var mediaSign: String,
    @get:JvmName("getMarkCount_pVg5ArA") var markCount: Int,
    var line: ListLine
) {
    // The form the Java converters call, with the marker their compiler added.
    constructor(noticeDeadline: unnamed.ListArgs?, senders: List<ListSender>, id: String, title: String, count: Int, request: Boolean, sending: Boolean, unsent: Boolean, undoDeadline: unnamed.ListArgs?, yoTitle: String, yoCount: Int, yoTotal: Int, yoToken: String, fadeElapsed: unnamed.ListArgs?, clockRunning: Boolean, mediaSign: String, markCount: Int, line: ListLine, marker: kotlin.jvm.internal.DefaultConstructorMarker?) : this(noticeDeadline, senders, id, title, count, request, sending, unsent, undoDeadline, yoTitle, yoCount, yoTotal, yoToken, fadeElapsed, clockRunning, mediaSign, markCount, line)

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
