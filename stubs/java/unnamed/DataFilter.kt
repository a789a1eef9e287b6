/* Stands for CameraX video's Recorder internals (not served): DataFilter = the recording's data filter. */
package unnamed

fun interface DataFilter {
    fun allow(data: EncodedChunk, isVideo: Boolean): Boolean
}
