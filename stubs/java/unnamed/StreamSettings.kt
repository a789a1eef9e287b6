/* Stands for CameraX core internals (not served): StreamSettings = StreamSpec. The size a stream runs at. */
package unnamed

import android.util.Size

class StreamSettings(@JvmField val resolution: Size) {
    fun toBuilder(): Builder = Builder().also { it.resolution = resolution }

    class Builder {
        @JvmField var resolution: Size = Size(0, 0)

        fun build(): StreamSettings = StreamSettings(resolution)
    }

    companion object {
        @JvmField val DEFAULT = StreamSettings(Size(0, 0))
    }
}
