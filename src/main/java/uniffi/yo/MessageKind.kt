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
    
    data class Video(val `media`: YoMedia, @get:JvmName("getDurationMs_pVg5ArA") val `durationMs`: Int) : MessageKind() {
        // The form the Java converters call, with the marker their compiler added.
        constructor(`media`: YoMedia, `durationMs`: Int, marker: kotlin.jvm.internal.DefaultConstructorMarker?) : this(`media`, `durationMs`)

        companion object
    }
    
    data class Unsupported(@get:JvmName("getKind_Mh2AYeg") val `kind`: Short) : MessageKind() {
        // The form the Java converters call, with the marker their compiler added.
        constructor(`kind`: Short, marker: kotlin.jvm.internal.DefaultConstructorMarker?) : this(`kind`)

        companion object
    }
    
    companion object
}
