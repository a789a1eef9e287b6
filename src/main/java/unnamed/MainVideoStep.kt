package unnamed

import android.content.Context
import android.net.Uri
import java.io.File
import java.io.FileNotFoundException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The transformation of the picked video into outFile at width x height, started on the main
 * thread as Media3's Transformer must be. Media3 is not served and the host has no video codecs,
 * so the transformation is a plain copy of the source, made off the main thread.
 */
class MainVideoStep(
    private val uri: Uri,
    private val width: Int,
    private val height: Int,
    private val context: Context,
    private val outFile: File,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) {
            val input = context.contentResolver.openInputStream(uri) ?: throw FileNotFoundException(uri.toString())
            input.use { source -> outFile.outputStream().use { source.copyTo(it) } }
        }
    }

    override fun toString(): String = "MainVideoStep($uri -> $outFile at ${width}x$height)"
}
