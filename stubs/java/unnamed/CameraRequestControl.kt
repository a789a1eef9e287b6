/*
 * Stands for camera2-pipe (not served): CameraRequestControl = UseCaseCameraRequestControl. camera2-pipe's UseCaseCameraRequestControl: a
 * request (such as the torch) goes through a session of the camera graph; when no session can be had,
 * fallbackResult says it was not submitted.
 */
package unnamed

class CameraRequestControl(@JvmField val sessionProvider: SessionProvider) {
    fun interface SessionProvider {
        fun acquire(): SessionSource
    }

    fun interface SessionSource {
        /** The open GraphSession, or COROUTINE_SUSPENDED until it opens (continuation is resumed then). */
        fun openSession(continuation: Any): Any?
    }

    class RequestResult(@JvmField val submitted: Boolean)

    companion object {
        @JvmField val fallbackResult = RequestResult(false)
    }
}
