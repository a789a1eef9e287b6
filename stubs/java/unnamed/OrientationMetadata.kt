/* Stands for CameraX video's Recorder internals (not served): OrientationMetadata = Mp4OrientationData. */
package unnamed

class OrientationMetadata(@JvmField val degrees: Int) : MetadataItem
