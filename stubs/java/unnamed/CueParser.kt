/* Stands for Media3's subtitle parsing (not served): CueParser = SubtitleParser. */
package unnamed

interface CueParser {
    fun parse(data: ByteArray, offset: Int, length: Int, options: ParseOptions, output: CueConsumer)
}
