package unnamed

import java.io.File
import kotlinx.coroutines.CoroutineScope

/** File clean-ups by kind; kind 6 deletes a temporary file, whether or not it was ever written. */
class FileCleanup(private val file: File, private val kind: Byte) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean = file.delete() || !file.exists()
}
