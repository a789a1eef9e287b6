package unnamed

import android.content.Context
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.webkit.MimeTypeMap
import kotlin.coroutines.Continuation

/**
 * Sends what was shared to [friend] (ShareIntentViewModel.enqueueSend, on the controller's actions):
 * each cached photo or video is sealed and queued by the media sync, then the share cache is
 * cleared and the share screen reset, sent or not. Nothing is sent when the account's client changed
 * since the share was picked ([clientGeneration]). [isGroup] sends to the friend's group thread.
 */
class ShareUrisCleanup(
    private val items: List<*>,
    private val viewModel: ShareIntentViewModel,
    private val clientGeneration: Long,
    private val context: Context,
    private val isGroup: Boolean,
    private val friend: Friend,
    completion: Continuation<Any?>?,
) : suspend (AccountRecovery) -> Unit {
    override suspend fun invoke(controller: AccountRecovery) {
        try {
            if (controller.clientGeneration != clientGeneration) return
            val target = if (isGroup) checkNotNull(friend.group) else friend.targetId()
            for (item in items) {
                val uri = item as Uri
                val bytes = context.contentResolver.openInputStream(uri)?.use { it.readBytes() } ?: continue
                if (isVideo(uri)) {
                    val retriever = MediaMetadataRetriever()
                    try {
                        retriever.setDataSource(context, uri)
                        fun read(key: Int) = retriever.extractMetadata(key)?.toIntOrNull() ?: 0
                        controller.sessionStore.sendMedia(
                            target, bytes,
                            read(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH),
                            read(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT),
                            true, read(MediaMetadataRetriever.METADATA_KEY_DURATION), false,
                        )
                    } finally {
                        retriever.release()
                    }
                } else {
                    val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
                    BitmapFactory.decodeByteArray(bytes, 0, bytes.size, bounds)
                    controller.sessionStore.sendMedia(target, bytes, bounds.outWidth, bounds.outHeight, false, 0, false)
                }
            }
        } finally {
            controller.deliveryQueue.clearCache()
            viewModel.reset()
        }
    }

    private fun isVideo(uri: Uri): Boolean {
        val type = context.contentResolver.getType(uri)
            ?: MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(uri.toString()))
        return type?.startsWith("video/") == true
    }
}
