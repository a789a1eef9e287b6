/*
 * AppDiagnosticsManager's own small class: InvalidationTask. Kind 23: builds the output of entry again once
 * its edge is invalidated.
 */
package unnamed

class InvalidationTask(@JvmField val kind: Byte) : Runnable {
    @JvmField var owner: AppDiagnosticsManager? = null
    @JvmField var input: StreamEdge? = null
    @JvmField var entry: Map.Entry<OutputSpec, StreamEdge>? = null

    override fun run() {
        owner!!.createOutput(input!!, entry!!)
    }
}
