package uniffi.yo

/**
 * Durations are unsigned milliseconds, so none can be negative.
 */
data class ListTimings(
    var yoSolidMs: ULong,
    var yoFadeMs: ULong,
    var undoMs: ULong
) {
    public override fun toString() = 
      "ListTimings(" +
      "yoSolidMs=" + yoSolidMs + ", " +
      "yoFadeMs=" + yoFadeMs + ", " +
      "undoMs=" + undoMs +
      
      ")"

    companion object
}
