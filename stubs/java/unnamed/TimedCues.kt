/* Stands for Media3's subtitle parsing (not served): TimedCues = CuesWithTiming. */
package unnamed

class TimedCues(@JvmField val cues: List<SubtitleCue>, @JvmField val startTimeUs: Long, @JvmField val durationUs: Long)
