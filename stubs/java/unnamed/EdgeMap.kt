/* Stands for CameraX core internals (not served): EdgeMap = SurfaceProcessorNode.Out. */
package unnamed

class EdgeMap : LinkedHashMap<OutputSpec, StreamEdge>()
