/*
 * Clears the shared playback state, then loads the item the counter points at. Its bytes are
 * fetched on the IO dispatcher, then turned into a file for video items or decoded into a bitmap
 * for the rest. Results go into the state holders passed in, and each handled item is recorded
 * only once in loadedItems. When the counter has passed the last item, control goes to
 * MediaQueue.onAllOpened instead.
 */
package unnamed

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.util.Log
import android.widget.VideoView
import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class VideoOpener(
    val items: List<InboxItem>,
    val loadedItems: MutableList<InboxItem>,
    val scope: AccountRecovery,
    val sourceState: MutableValue,
    val progress: ProgressHolder,
    val loadedFlag: MutableValue,
    val thumbnailState: MutableValue,
    val fileState: MutableValue,
    val bufferProgress: ProgressHolder,
    val videoViewState: MutableValue,
    val index: pg3,
    val loader: Task,
    val timeoutMillis: Long,
    val options: List<Any?>,
    val headers: Map<String, String>,
    val context: Context,
    val resources: Resources
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // The reset comes first so that a file, thumbnail or progress left by the previous item
        // never shows beside the new one.
        sourceState.value = null
        progress.set(0f)
        loadedFlag.value = false
        thumbnailState.value = null
        fileState.value = null
        bufferProgress.set(0f)
        (videoViewState.value as VideoView?)?.stopPlayback()

        // Every item has been tried already.
        if (index.h() >= items.size) {
            PlaybackRecovery.recover(scope, loader, videoViewState, timeoutMillis, items, loadedItems, options)
            return
        }

        val item = items[index.h()]
        try {
            // The result is cast, so anything other than a ByteArray throws and takes the generic
            // failure path below.
            val data = withContext(
                Dispatchers.IO,
                LoadTask(headers, item, scope, null, 25.toByte())
            ) as ByteArray

            // Only non-video items set loadedFlag here, so for video items it stays false after
            // the reset.
            if (item.video) {
                fileState.value = withContext(
                    Dispatchers.IO,
                    ShareCoroutine(context, data, options, null, 2.toByte()) as suspend CoroutineScope.() -> Any?
                ) as File?
            } else {
                thumbnailState.value = withContext(
                    Dispatchers.IO,
                    DecodeTask(data, null, 9.toByte())
                ) as Bitmap?
                loadedFlag.value = true
            }

            if (loadedItems.none { it.id == item.id }) {
                loadedItems.add(item)
            }
        } catch (throwable: CancellationException) {
            // Cancellation is rethrown so that a cancelled open stops instead of counting as a
            // failed item.
            throw throwable
        } catch (exception: Exception) {
            Log.w("YoMedia", "open failed", exception)
            scope.sendAction(PlaybackErrorAction(resources, null, 0.toByte()))
            if (loadedItems.none { it.id == item.id }) {
                loadedItems.add(item)
            }
            // A failed item is skipped.
            index.i(index.h() + 1)
        }
    }
}
