package unnamed

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import java.io.File
import kotlin.reflect.KClass
import kotlinx.coroutines.sync.Mutex
import uniffi.yo.YoKt

/**
 * The controller's store of shared photos and videos (AccountRecovery.deliveryQueue): what the
 * share sheet handed in is copied into the app's cache ("shared"), so it can be sent after the
 * sharing app's grant ends, and read back on the next start.
 *
 * MainActivity's lazy view model (androidx's ViewModelLazy) stands under the same name: on first use, the model of
 * [viewModelClass] kept in the activity's store, made by the factory if the store has none; and the composer's node
 * [counter].
 */
class ShareRepository : Lazy<Any> {
    @JvmField
    var viewModelClass: KClass<*>? = null

    @JvmField
    var storeProducer: Function0<*>? = null

    @JvmField
    var factoryProducer: Function0<*>? = null

    @JvmField
    var extrasProducer: Function0<*>? = null

    private var cached: Any? = null

    override val value: Any
        get() = cached ?: run {
            val modelClass = viewModelClass!!
            val store = storeProducer!!() as ModelStore
            val key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + modelClass.java.canonicalName
            synchronized(store) {
                store.map.getOrPut(key) { (factoryProducer!!() as ModelFactory).create(modelClass, extrasProducer!!() as Extras) }
            }.also { cached = it }
        }

    override fun isInitialized() = cached != null

    @JvmField
    var counter: Any? = null

    lateinit var context: Context
    lateinit var database: SecureVault
    lateinit var mutex: Mutex
    lateinit var clientHolder: Any
    lateinit var lock: Mutex

    /** Whether the share that [checkLimits] looked at can take no more items. */
    class LimitCheck(@JvmField val limitReached: Boolean)

    private val directory: File get() = File(context.cacheDir, "shared")

    fun clearCache() {
        directory.listFiles().orEmpty().forEach { it.delete() }
    }

    /** Copies [uri] into the cache under the next number, keeping its extension; the copy's Uri. */
    fun copyToCache(uri: Uri, isVideo: Boolean): Uri {
        val resolver = context.contentResolver
        val extension = resolver.getType(uri)?.let { MimeTypeMap.getSingleton().getExtensionFromMimeType(it) }
            ?: if (isVideo) "mp4" else "jpg"
        directory.mkdirs()
        val file = File(directory, "${directory.listFiles().orEmpty().size}.$extension")
        val input = resolver.openInputStream(uri) ?: throw java.io.FileNotFoundException(uri.toString())
        input.use { source -> file.outputStream().use { source.copyTo(it) } }
        return Uri.fromFile(file)
    }

    /**
     * The limit is reached once the cache holds as many items as one share may send, or a video
     * is longer in bytes than one may be.
     */
    fun checkLimits(uri: Uri): LimitCheck {
        val files = directory.listFiles().orEmpty()
        val file = File(checkNotNull(uri.path))
        val isVideo = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension)?.startsWith("video/") == true
        val reached = files.size >= YoKt.productShareLimits().photos.toInt() ||
            isVideo && file.length() >= YoKt.productVideoLimitBytes()
        return LimitCheck(reached)
    }

    /** The items of the last share, in the order they were copied. */
    fun loadCachedUris(): List<Uri> =
        directory.listFiles().orEmpty().sortedBy { it.nameWithoutExtension.toIntOrNull() ?: Int.MAX_VALUE }.map { Uri.fromFile(it) }
}
