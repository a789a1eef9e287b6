/* Stands for CameraX video's Recorder internals (not served): TrackState = a track's expected and received samples. */
package unnamed

class TrackState(@JvmField val expectedCount: Int, @JvmField val entries: List<Any?>)
