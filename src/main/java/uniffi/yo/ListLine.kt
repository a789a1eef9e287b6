package uniffi.yo

/**
 * Sealed, so a when over ListLine is exhaustive with these three cases.
 */
sealed class ListLine {
    object Title : ListLine()
    
    data class Senders(val `senders`: List<ListSender>) : ListLine() {
        companion object
    }
    
    data class Arrival(@get:JvmName("getCount_pVg5ArA") val `count`: kotlin.UInt, val `name`: kotlin.String) : ListLine() {
        // The form the Java converters call: unsigned values in their signed or boxed JVM types, and
        // the trailing null their compiler added.
        constructor(`count`: Int, `name`: kotlin.String, marker: Unit?) : this(`count`.toUInt(), `name`)

        companion object
    }
    
    companion object
}
