package unnamed

import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.viewinterop.AndroidView
import java.io.File

/**
 * The viewer over the home list (AccountRecovery.openViewer puts it on controller.screen): [friend]'s
 * received photos and videos, one at a time, under the client generation it was opened with.
 */
data class MediaViewer(@JvmField val friend: Friend, @JvmField val items: List<InboxItem>, @JvmField val generation: Long) {
    /**
     * Each index step opens the next item (VideoOpener: its bytes, then the photo or the video file);
     * a tap steps on, and past the last item the viewing ends (PlaybackRecovery).
     */
    fun show(activity: Activity, controller: AccountRecovery, composer: Composer) {
        val index = state(composer, 0)
        val thumbnail = state(composer, null)
        val file = state(composer, null)
        val progress = state(composer, 0f)
        val videoView = state(composer, null)
        val seen = remember(composer) { ArrayList<InboxItem>() }
        val files = remember(composer) { ArrayList<File>() }
        val close = lp1 { controller.navigate { null }; kotlin.Unit }
        Effects.launched(arrayOf(index.value), VideoOpener(items, seen, controller, state(composer, null), progress,
            state(composer, false), thumbnail, file, state(composer, 0f), videoView, index, close,
            generation, files, emptyMap(), activity, activity.resources), composer)
        // Taps step back (left third) or on, a swipe down ends the viewing (VideoScrubCoroutine, once per gesture).
        val pressed = state(composer, false)
        val gestures = remember(composer) {
            PointerInputEventHandler {
                awaitEachGesture(VideoScrubCoroutine(pressed, controller, close, videoView, generation, items, seen, files, index, null))
            }
        }
        val next = PointerInputs.pointerInput(ModifierCompanion.INSTANCE, index.value, gestures)
        val photo = thumbnail.value as Bitmap?
        val video = file.value as File?
        if (photo != null) {
            composer.startReplaceGroup(1)
            ImageComposables.image(photo, friend.name, next, composer)
            composer.endReplaceGroup()
        } else if (video != null) {
            // A fresh view per file: it plays once prepared; its end, or a failure, steps on or ends the viewing.
            composer.startMovableGroup(2, video.path)
            val player = VideoViewFactory().also {
                it.videoFile = video
                it.readyState = videoView
                it.errorState = state(composer, false)
                it.completionState = state(composer, false)
                it.progressState = progress
                it.playingState = state(composer, false)
                it.preparedState = state(composer, null)
                it.callbacks = controller
                it.resources = activity.resources
                it.listener = close
                it.duration = generation
                it.errorListeners = items
                it.preparedListeners = seen
                it.completionListeners = files
                it.seekPosition = index.h()
                it.lifecycleOwner = index
            }
            AndroidView({ player.createView(it) as View }, next, composer)
            composer.endGroup()
        }
    }

    private fun state(composer: Composer, initial: Any?) = remember(composer) { MutableStateFactory.create(initial) }
}

/** A row's incoming panel was tapped (renderYoRow's onExtraAction): [friend]'s unseen photos and videos open in the viewer. */
fun AccountRecovery.openViewer(friend: Friend) {
    val items = stateFlow.value.media.filterIsInstance<InboxItem>().filter { it.sender == friend.targetId() }
    if (items.isNotEmpty()) navigate { MediaViewer(friend, items, clientGeneration) }
}
