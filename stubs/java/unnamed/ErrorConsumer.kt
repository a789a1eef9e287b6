/* Stands for CameraX video's Recorder internals (not served): ErrorConsumer = the recorder's error consumer. */
package unnamed

fun interface ErrorConsumer {
    fun accept(error: EncodeError)
}
