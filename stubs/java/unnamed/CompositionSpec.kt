/* Stands for CameraX core internals (not served): CompositionSpec = LayoutSettings. */
package unnamed

class CompositionSpec
