/* Stands for CameraX video's Recorder internals (not served): MetadataItem = Mp4 metadata entry. */
package unnamed

interface MetadataItem
