/* Stands for Media3's subtitle parsing (not served): CueConsumer = Consumer<CuesWithTiming>. */
package unnamed

fun interface CueConsumer {
    fun accept(cues: TimedCues)
}
