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
        val sentAtMs: ULong, 
        val kind: MessageKind) : YoEvent() {
        companion object
    }

    data class IdentityChanged(
        val user: String) : YoEvent() {
        companion object
    }

    data class Message(
        val user: String, 
        val sentAtMs: ULong, 
        val kind: MessageKind) : YoEvent() {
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
        val sentAtMs: ULong, 
        val kind: MessageKind) : YoEvent() {
        companion object
    }

    /**
     * The empty companion lets callers declare extension functions on the type itself.
     */
    companion object
}
