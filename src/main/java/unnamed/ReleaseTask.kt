/*
 * AppDiagnosticsManager's own small class: ReleaseTask. Kind 23: closes the surface processor's outputs, on
 * the main thread.
 */
package unnamed

class ReleaseTask(@JvmField val kind: Byte) : Runnable {
    @JvmField var owner: AppDiagnosticsManager? = null

    override fun run() {
        val outputs = owner!!.third as EdgeMap? ?: return
        for (edge in outputs.values) edge.close()
    }
}
