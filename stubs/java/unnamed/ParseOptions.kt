/* Stands for Media3's subtitle parsing (not served): ParseOptions = SubtitleParser.OutputOptions. */
package unnamed

class ParseOptions
