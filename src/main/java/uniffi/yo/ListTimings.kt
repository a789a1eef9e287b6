package uniffi.yo

/**
 * Durations are unsigned milliseconds, so none can be negative.
 */
data class ListTimings(
    @get:JvmName("getYoSolidMs_s_VKNKU") var yoSolidMs: ULong,
    @get:JvmName("getYoFadeMs_s_VKNKU") var yoFadeMs: ULong,
    @get:JvmName("getUndoMs_s_VKNKU") var undoMs: ULong
) {
    // The form the Java converters call: unsigned values in their signed or boxed JVM types, and
    // the trailing null their compiler added.
    constructor(yoSolidMs: Long, yoFadeMs: Long, undoMs: Long, marker: Unit?) : this(yoSolidMs.toULong(), yoFadeMs.toULong(), undoMs.toULong())

    public override fun toString() = 
      "ListTimings(" +
      "yoSolidMs=" + yoSolidMs + ", " +
      "yoFadeMs=" + yoFadeMs + ", " +
      "undoMs=" + undoMs +
      
      ")"

    companion object
}
