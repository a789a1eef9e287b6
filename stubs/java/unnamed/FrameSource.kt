/* Stands for camera2-pipe (not served): FrameSource = a source of captured frames. */
package unnamed

fun interface FrameSource {
    /** The metadata of the next captured frame (a CapturedFrameData), or null when none comes. */
    suspend fun awaitMetadata(): Any?
}
