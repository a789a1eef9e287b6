/*
 * Checks that shared files are copied into the share repository's cache only up to the photo limit
 * from productShareLimits, that loadCachedUris returns them in the order they were copied with
 * their bytes intact, and that clearCache empties the cache.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.net.Uri
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import uniffi.yo.YoKt

/** What the share sheet hands in is copied into the app, up to one share's limit, and read back in order. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShareRepositoryTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * Writes a file of the given size, where each byte is its index cut to a byte, and returns its
     * file Uri; the distinct sizes let a copy be matched to its source.
     */
    private fun shared(name: String, bytes: Int): Uri {
        val file = File(context.filesDir, name)
        file.writeBytes(ByteArray(bytes) { it.toByte() })
        return Uri.fromFile(file)
    }

    @Test
    fun sharedPhotosAreCopiedUpToTheLimit() {
        val repository = ShareRepository()
        repository.context = context
        // Clearing first keeps leftovers from an earlier test in the same filesDir from counting
        // toward the limit or appearing in loadCachedUris.
        repository.clearCache()
        val limit = YoKt.productShareLimits().photos.toInt()
        val copied = mutableListOf<Uri>()
        // Runs two past the limit, so a checkLimits that never reports the limit fails the size
        // check; breaking right after the copy that reaches it makes the expected count exactly
        // the limit.
        for (i in 0 until limit + 2) {
            val uri = repository.copyToCache(shared("photo$i.jpg", 10 + i), false)
            copied += uri
            if (repository.checkLimits(uri).limitReached) break
        }
        assertEquals(limit, copied.size)
        assertEquals(copied, repository.loadCachedUris())
        // The third copy came from photo2.jpg, which is 10 + 2 = 12 bytes, so this checks content
        // length and not only the name.
        assertEquals(12, File(copied[2].path!!).length())
        repository.clearCache()
        assertEquals(emptyList<Uri>(), repository.loadCachedUris())
    }
}
