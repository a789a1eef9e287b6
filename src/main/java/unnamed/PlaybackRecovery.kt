package unnamed

import android.widget.VideoView

/**
 * Ends a viewing: every item was opened, the player failed (MediaErrorListener,
 * PlaybackErrorListener) or the viewer was swiped away (VideoScrubCoroutine does the same with
 * dismissed set). The video stops, the controller settles what was seen (ExitScrub), then [close]
 * takes the viewer off the screen.
 */
object PlaybackRecovery {
    @JvmStatic
    fun recover(owner: AccountRecovery, close: Task, videoView: MutableValue, generation: Long, items: List<*>, seen: List<*>, files: List<*>) {
        (videoView.value as VideoView?)?.stopPlayback()
        owner.sendAction(ExitScrub(generation, false, items, seen, files, null))
        close.invoke()
    }
}
