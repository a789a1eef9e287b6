package unnamed

/** Yos to a bot (YoGPT): the hub answers them itself, so they go out as a friend's yo does. */
class BotBridge(private val owner: AccountRecovery) {
    suspend fun send(friend: Friend) {
        val client = owner.client ?: return
        owner.send(friend, client)
    }
}
