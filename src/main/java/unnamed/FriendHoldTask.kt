package unnamed

import android.content.res.Resources
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.Job
import kotlin.math.roundToInt

/**
 * What a hold on [friend]'s row in the camera captures for them (FriendHoldHandler enqueues it on
 * the camera). Once the hold's own step ([job], ConnectAction 4) is done, the photo of a short hold
 * goes to the media sync (held for the friend's undo when they have one), and the clip of a long
 * one is saved by VideoRecordingCoroutine. Nothing goes when the account's client changed since the
 * hold began ([generation]). Either way the hold ends (AccountRecovery.entries) and the screen's
 * selection is let go, so another row may be held.
 */
class FriendHoldTask {
    @JvmField var repository: AccountRecovery? = null
    @JvmField var job: Job? = null
    @JvmField var viewModel: ShareIntentViewModel? = null
    @JvmField var friend: Friend? = null
    @JvmField var generation: Long = 0L
    @JvmField var resources: Resources? = null
    @JvmField var selectedName: ActionCallback? = null

    /** A short hold: the picture, as JPEG at the product's photo quality. */
    fun photo(picture: Bitmap) {
        val bytes = ByteArrayOutputStream().also {
            picture.compress(Bitmap.CompressFormat.JPEG, (PhotoPrep.encoding.photoQuality * 100.0).roundToInt(), it)
        }.toByteArray()
        val friend = friend!!
        val generation = generation
        val job = job
        repository!!.sendAction { controller ->
            try {
                job?.join()
                if (controller.clientGeneration == generation) {
                    controller.sessionStore.sendMedia(friend.targetId(), bytes, picture.width, picture.height, false, 0, friend.undo)
                }
            } catch (e: Exception) {
                Log.w("YoCamera", "Photo not sent", e)
            } finally {
                controller.entries.end(friend.key, generation)
            }
        }
        selectedName!!.value = null
    }

    /** A long hold: the recorded clip (null when nothing was recorded). */
    @Suppress("UNCHECKED_CAST")
    fun video(uri: Uri?, durationMs: Long) {
        val repository = repository!!
        val save = VideoRecordingCoroutine(so4(job!!), uri, VideoSaver(repository), friend!!, generation, resources!!, null)
        repository.sendAction(save as suspend (AccountRecovery) -> Unit)
        selectedName!!.value = null
    }

    /** The hold ends with nothing captured (no camera). */
    fun done() {
        val key = friend!!.key
        val generation = generation
        repository!!.sendAction { it.entries.end(key, generation) }
        selectedName!!.value = null
    }
}
