package unnamed

/** Told by the media sync when a queued photo or video to [target] went out; [last] when none is left for it. */
fun interface MediaSentListener {
    fun onSent(target: String, last: Boolean, video: Boolean)
}
