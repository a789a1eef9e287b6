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
    @get:JvmName("getCount_pVg5ArA") var count: UInt,
    var request: Boolean,
    var sending: Boolean,
    var unsent: Boolean,
    var undoDeadline: ULong?,
    var yoTitle: String,
    @get:JvmName("getYoCount_pVg5ArA") var yoCount: UInt,
    @get:JvmName("getYoTotal_pVg5ArA") var yoTotal: UInt,
    var yoToken: String,
    var fadeElapsed: ULong?,
    var clockRunning: Boolean,
    var mediaSign: String,
    @get:JvmName("getMarkCount_pVg5ArA") var markCount: UInt,
    var line: ListLine
) {
    // The form the Java converters call: unsigned values in their signed or boxed JVM types, and
    // the trailing null their compiler added.
    constructor(noticeDeadline: unnamed.ListArgs?, senders: List<ListSender>, id: String, title: String, count: Int, request: Boolean, sending: Boolean, unsent: Boolean, undoDeadline: unnamed.ListArgs?, yoTitle: String, yoCount: Int, yoTotal: Int, yoToken: String, fadeElapsed: unnamed.ListArgs?, clockRunning: Boolean, mediaSign: String, markCount: Int, line: ListLine, marker: kotlin.jvm.internal.DefaultConstructorMarker?) : this(noticeDeadline?.let { it.data.toULong() }, senders, id, title, count.toUInt(), request, sending, unsent, undoDeadline?.let { it.data.toULong() }, yoTitle, yoCount.toUInt(), yoTotal.toUInt(), yoToken, fadeElapsed?.let { it.data.toULong() }, clockRunning, mediaSign, markCount.toUInt(), line)
    // The getter the Java converters call, in the box type they write.
    fun getNoticeDeadline_6VbMDqA(): unnamed.ListArgs? = noticeDeadline?.let { unnamed.ListArgs.box(it.toLong()) }
    // The getter the Java converters call, in the box type they write.
    fun getUndoDeadline_6VbMDqA(): unnamed.ListArgs? = undoDeadline?.let { unnamed.ListArgs.box(it.toLong()) }
    // The getter the Java converters call, in the box type they write.
    fun getFadeElapsed_6VbMDqA(): unnamed.ListArgs? = fadeElapsed?.let { unnamed.ListArgs.box(it.toLong()) }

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
