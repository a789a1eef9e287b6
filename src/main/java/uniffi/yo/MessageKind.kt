package uniffi.yo

/**
 * Sealed, so an exhaustive `when` over message kinds must also handle Unsupported.
 */
sealed class MessageKind {
    object Yo : MessageKind() {
    }
    
    data class Photo(val `media`: YoMedia) : MessageKind() {
        /**
         * Empty companion lets extension functions be declared on MessageKind.Photo itself.
         */
        companion object
    }
    
    data class Video(val `media`: YoMedia, val `durationMs`: kotlin.UInt) : MessageKind() {
        companion object
    }
    
    data class Unsupported(val `kind`: kotlin.UShort) : MessageKind() {
        companion object
    }
    
    companion object
}
