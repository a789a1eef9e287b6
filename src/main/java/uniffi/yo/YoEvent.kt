package uniffi.yo

/**
 * Sealed, so a when over YoEvent without an else branch must name every subclass; adding one
 * breaks such expressions until they handle it.
 */
sealed class YoEvent {
    data class ConnectionChanged(
        val user: String) : YoEvent() {
        companion object
    }

    data class DeviceAdded(
        val user: String) : YoEvent() {
        companion object
    }

    data class GroupChanged(
        val group: String) : YoEvent() {
        companion object
    }

    data class GroupMessage(
        val group: String, 
        val user: String, 
        @get:JvmName("getSentAtMs_s_VKNKU") val sentAtMs: ULong, 
        val kind: MessageKind) : YoEvent() {
        // The form the Java converters call: unsigned values in their signed or boxed JVM types, and
        // the trailing null their compiler added.
        constructor(group: String, user: String, sentAtMs: Long, kind: MessageKind, marker: Unit?) : this(group, user, sentAtMs.toULong(), kind)

        companion object
    }

    data class IdentityChanged(
        val user: String) : YoEvent() {
        companion object
    }

    data class Message(
        val user: String, 
        @get:JvmName("getSentAtMs_s_VKNKU") val sentAtMs: ULong, 
        val kind: MessageKind) : YoEvent() {
        // The form the Java converters call: unsigned values in their signed or boxed JVM types, and
        // the trailing null their compiler added.
        constructor(user: String, sentAtMs: Long, kind: MessageKind, marker: Unit?) : this(user, sentAtMs.toULong(), kind)

        companion object
    }

    data class NewChat(
        val user: String) : YoEvent() {
        companion object
    }

    data class Profile(
        val user: String, 
        val name: String) : YoEvent() {
        companion object
    }

    data class Sent(
        val user: String, 
        @get:JvmName("getSentAtMs_s_VKNKU") val sentAtMs: ULong, 
        val kind: MessageKind) : YoEvent() {
        // The form the Java converters call: unsigned values in their signed or boxed JVM types, and
        // the trailing null their compiler added.
        constructor(user: String, sentAtMs: Long, kind: MessageKind, marker: Unit?) : this(user, sentAtMs.toULong(), kind)

        companion object
    }

    /**
     * The empty companion lets callers declare extension functions on the type itself.
     */
    companion object
}
