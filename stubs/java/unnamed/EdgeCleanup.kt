/*
 * Stands for CameraX core internals (not served): EdgeCleanup = an output cleanup. Kind 1: closes every output of a processed
 * input once that input is invalidated.
 */
package unnamed

class EdgeCleanup(@JvmField val kind: Byte) : Runnable {
    @JvmField var outputs: EdgeMap? = null

    override fun run() {
        for (edge in outputs!!.values) edge.close()
    }
}
