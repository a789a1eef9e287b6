package unnamed

import android.content.res.Resources
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.util.Log
import app.jalvero.android.floss.R
import java.io.ByteArrayOutputStream
import java.io.File
import kotlinx.coroutines.Job
import kotlin.math.roundToInt

/**
 * What a hold on [friend]'s row in the camera captures for them (FriendHoldHandler enqueues it on
 * the camera): the photo of a short hold or the clip of a long one goes to the media sync once the
 * hold's own step ([job], ConnectAction 4) is done, held for the friend's undo when they have one.
 * Nothing goes when the account's client changed since the hold began ([generation]). Either way
 * the row stops showing the hold and the screen's selection is let go ([done]).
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
        send(bytes, picture.width, picture.height, false, 0)
    }

    /** A long hold: the recorded clip, or a message when nothing was recorded. */
    fun video(uri: Uri?, durationMs: Long) {
        val file = uri?.path?.let(::File)
        if (file == null) {
            viewModel!!.showMessage(resources!!.getString(R.string.ui_couldn_t_record_video))
            done()
            return
        }
        val retriever = MediaMetadataRetriever()
        val (width, height) = try {
            retriever.setDataSource(file.path)
            fun read(key: Int) = retriever.extractMetadata(key)?.toIntOrNull() ?: 0
            read(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH) to read(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
        } catch (e: RuntimeException) {
            0 to 0
        } finally {
            retriever.release()
        }
        send(file.readBytes(), width, height, true, durationMs.toInt())
        file.delete()
    }

    private fun send(bytes: ByteArray, width: Int, height: Int, video: Boolean, durationMs: Int) {
        val friend = friend!!
        val generation = generation
        val job = job
        repository!!.sendAction { controller ->
            job?.join()
            if (controller.clientGeneration != generation) return@sendAction
            val target = friend.targetId()
            try {
                controller.sessionStore.sendMedia(target, bytes, width, height, video, durationMs, friend.undo)
            } catch (e: Exception) {
                Log.w("YoCamera", "Send failed", e)
            }
            controller.sessionStore.rearmTimer(target, generation)
        }
        done()
    }

    /** The hold is over: its row is no longer marked and another row may be held. */
    fun done() {
        repository!!.applyListSnapshot(SelectEvent(14.toByte()))
        selectedName!!.value = null
    }
}
