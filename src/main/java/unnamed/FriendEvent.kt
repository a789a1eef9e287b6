package unnamed

/** An event about one friend on the controller's event flow; kind 7: the conversation was cleared. */
class FriendEvent(val kind: Byte) {
    var friend: Friend? = null
}
