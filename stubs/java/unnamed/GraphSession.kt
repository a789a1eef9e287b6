/* Stands for camera2-pipe (not served): GraphSession = CameraGraph.Session. */
package unnamed

interface GraphSession : AutoCloseable {
    fun issueRequest(): Any?
}
