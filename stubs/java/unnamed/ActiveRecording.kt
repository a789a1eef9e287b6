/* Stands for CameraX video's Recorder internals (not served): ActiveRecording = Recorder.RecordingRecord. */
package unnamed

class ActiveRecording(@JvmField val dataFilter: DataFilter)
