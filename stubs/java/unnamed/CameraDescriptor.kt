/*
 * Stands for camera2-pipe (not served): CameraDescriptor = CameraMetadata. camera2-pipe's CameraMetadata: a camera's
 * characteristics.
 */
package unnamed

interface CameraDescriptor
