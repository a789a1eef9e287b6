/* Stands for CameraX video's Recorder internals (not served): TimestampMetadata = Mp4TimestampData. */
package unnamed

class TimestampMetadata : MetadataItem {
    @JvmField var creationTime = 0L
    @JvmField var modificationTime = 0L
    @JvmField var timescale = 0L
}
