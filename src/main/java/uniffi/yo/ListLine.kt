package uniffi.yo

/**
 * Sealed, so a when over ListLine is exhaustive with these three cases.
 */
sealed class ListLine {
    object Title : ListLine()
    
    data class Senders(val `senders`: List<ListSender>) : ListLine() {
        companion object
    }
    
    data class Arrival(val `count`: kotlin.UInt, val `name`: kotlin.String) : ListLine() {
        companion object
    }
    
    companion object
}
