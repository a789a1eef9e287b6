package unnamed

import android.media.MediaMetadataRetriever
import java.io.File

/**
 * Sends a clip the camera recorded to a friend (VideoRecordingCoroutine), on the controller's
 * actions: the file goes to the media sync (held for the friend's undo when they have one) with its
 * size and length, then it is deleted. Nothing is sent when the account's client changed since the
 * recording began ([generation]).
 */
class VideoSaver(private val repository: AccountRecovery) {
    fun save(contact: Friend, file: File, video: Boolean, generation: Long): nc2 = so4(repository.sendAction { controller ->
        try {
            if (controller.clientGeneration != generation) return@sendAction
            val retriever = MediaMetadataRetriever()
            fun read(key: Int) = retriever.extractMetadata(key)?.toIntOrNull() ?: 0
            val (width, height, durationMs) = try {
                retriever.setDataSource(file.path)
                Triple(read(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH), read(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT),
                    read(MediaMetadataRetriever.METADATA_KEY_DURATION))
            } finally {
                retriever.release()
            }
            controller.sessionStore.sendMedia(contact.targetId(), file.readBytes(), width, height, video, durationMs, contact.undo)
        } finally {
            file.delete()
        }
    })
}
