/* Stands for CameraX video's Recorder internals (not served): LocationMetadata = Mp4LocationData. */
package unnamed

class LocationMetadata(@JvmField val latitude: Float, @JvmField val longitude: Float) : MetadataItem
