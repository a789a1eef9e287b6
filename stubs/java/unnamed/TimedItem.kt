/* Stands for a library piece AppDiagnosticsManager reaches (not served): TimedItem = an item that times out. */
package unnamed

fun interface TimedItem {
    fun onTimeout()
}
