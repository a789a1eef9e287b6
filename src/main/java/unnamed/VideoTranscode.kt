/*
 * Checks the finished video file's size against the core's limit and, when it fits, reads the
 * whole file into a ShareResult carrying the given width, height and duration.
 */
package unnamed

import android.content.Context
import java.io.File
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import uniffi.yo.YoKt

/** The transformed video read for sending, refused when it is larger than the product allows. */
class VideoTranscode(
    private val outFile: File,
    private val width: Int,
    private val height: Int,
    private val duration: Long,
    @Suppress("unused") private val context: Context,
) : suspend (CoroutineScope) -> ShareResult {
    override suspend fun invoke(scope: CoroutineScope): ShareResult {
        // The size check comes first, so an oversized file is never read into memory.
        if (outFile.length() > YoKt.productVideoLimitBytes()) {
            throw IOException("The video is larger than one may send: ${outFile.length()} bytes")
        }
        // The duration is narrowed from Long to Int here.
        return ShareResult(outFile.readBytes(), width, height, duration.toInt(), false, 0)
    }
}
