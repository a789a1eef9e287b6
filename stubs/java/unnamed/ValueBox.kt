/* Stands for a library piece AppDiagnosticsManager reaches (not served): ValueBox = a boxed value. */
package unnamed

class ValueBox(@JvmField val kind: Byte, @JvmField val flag: Boolean) {
    @JvmField var value: Any? = null
}
