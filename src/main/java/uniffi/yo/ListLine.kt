package uniffi.yo

/**
 * Sealed, so a when over ListLine is exhaustive with these three cases.
 */
sealed class ListLine {
    object Title : ListLine()
    
    data class Senders(val `senders`: List<ListSender>) : ListLine() {
        companion object
    }
    
    data class Arrival(@get:JvmName("getCount_pVg5ArA") val `count`: Int, val `name`: kotlin.String) : ListLine() {
        // The form the Java converters call, with the marker their compiler added.
        constructor(`count`: Int, `name`: kotlin.String, marker: kotlin.jvm.internal.DefaultConstructorMarker?) : this(`count`, `name`)

        companion object
    }
    
    companion object
}
