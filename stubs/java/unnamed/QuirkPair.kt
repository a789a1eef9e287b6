/* Stands for CameraX core internals (not served): QuirkPair = the adapter's quirk pair. */
package unnamed

class QuirkPair(@JvmField val kind: Byte, @JvmField val enabled: Boolean) {
    @JvmField var captureFailedQuirk: Quirk? = null
    @JvmField var greenTintQuirk: Quirk? = null
}
