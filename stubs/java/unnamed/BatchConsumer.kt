/* Stands for a library piece AppDiagnosticsManager reaches (not served): BatchConsumer = a batch consumer. */
package unnamed

fun interface BatchConsumer {
    /** Takes what it handles out of the buffer; what is left stays for the next round. */
    fun consume(buffer: MutableList<Any?>)
}
