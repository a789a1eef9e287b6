/* Stands for a library piece AppDiagnosticsManager reaches (not served): DropHandler = an undelivered-element handler. */
package unnamed

fun interface DropHandler {
    fun onDropped(items: List<Any?>)
}
