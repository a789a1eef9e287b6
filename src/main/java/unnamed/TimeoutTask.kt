/*
 * AppDiagnosticsManager's own small class: TimeoutTask. Kind 13: an item's 90-minute timeout; it drops the
 * item's task and tells the item.
 */
package unnamed

class TimeoutTask(@JvmField val kind: Byte) : Runnable {
    @JvmField var owner: AppDiagnosticsManager? = null
    @JvmField var item: TimedItem? = null

    override fun run() {
        owner!!.cancel(item!!)
        item!!.onTimeout()
    }
}
