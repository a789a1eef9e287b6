package unnamed

import android.graphics.BitmapFactory
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** A received photo's bytes decoded for the viewer (VideoOpener runs it on the IO dispatcher); null when they are no image. */
class DecodeTask(
    private val data: ByteArray,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
    @Suppress("UNUSED_PARAMETER") kind: Byte,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = BitmapFactory.decodeByteArray(data, 0, data.size)
}
