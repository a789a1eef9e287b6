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
    
    data class Video(val `media`: YoMedia, @get:JvmName("getDurationMs_pVg5ArA") val `durationMs`: kotlin.UInt) : MessageKind() {
        // The form the Java converters call: unsigned values in their signed or boxed JVM types, and
        // the trailing null their compiler added.
        constructor(`media`: YoMedia, `durationMs`: Int, marker: Unit?) : this(`media`, `durationMs`.toUInt())

        companion object
    }
    
    data class Unsupported(@get:JvmName("getKind_Mh2AYeg") val `kind`: kotlin.UShort) : MessageKind() {
        // The form the Java converters call: unsigned values in their signed or boxed JVM types, and
        // the trailing null their compiler added.
        constructor(`kind`: Short, marker: Unit?) : this(`kind`.toUShort())

        companion object
    }
    
    companion object
}
