package uniffi.yo

/**
 * Durations are unsigned milliseconds, so none can be negative.
 */
data class ListTimings(
    @get:JvmName("getYoSolidMs_s_VKNKU") var yoSolidMs: Long,
    @get:JvmName("getYoFadeMs_s_VKNKU") var yoFadeMs: Long,
    @get:JvmName("getUndoMs_s_VKNKU") var undoMs: Long
) {
    // The form the Java converters call, with the marker their compiler added.
    constructor(yoSolidMs: Long, yoFadeMs: Long, undoMs: Long, marker: kotlin.jvm.internal.DefaultConstructorMarker?) : this(yoSolidMs, yoFadeMs, undoMs)

    public override fun toString() = 
      "ListTimings(" +
      "yoSolidMs=" + yoSolidMs + ", " +
      "yoFadeMs=" + yoFadeMs + ", " +
      "undoMs=" + undoMs +
      
      ")"

    companion object
}
