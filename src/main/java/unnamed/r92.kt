package unnamed

import android.net.Uri
import java.io.File

/** androidx.core.net's Uri.toFile under the shrunk name: the file a file: Uri names. */
object r92 {
    @JvmStatic
    fun Z(uri: Uri): File {
        require(uri.scheme == "file") { "Uri lacks 'file' scheme: $uri" }
        return File(requireNotNull(uri.path) { "Uri path is null: $uri" })
    }
}
