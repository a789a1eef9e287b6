/* Stands for a library piece AppDiagnosticsManager reaches (not served): Invariants = a failed invariant. */
package unnamed

object Invariants {
    @JvmStatic
    fun violated(): Nothing = throw IllegalStateException("Check failed.")
}
