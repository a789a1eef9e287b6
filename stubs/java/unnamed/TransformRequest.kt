/* Stands for CameraX core internals (not served): TransformRequest = SurfaceProcessorNode.In. */
package unnamed

class TransformRequest(@JvmField val inputEdge: StreamEdge, @JvmField val outputConfigs: List<OutputSpec>)
