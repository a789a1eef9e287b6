/*
 * Acts on an AccountRecovery receiver: variant 0 passes the owner to start, while any other
 * variant looks the owner up in connectJob by id and tears that entry down.
 */
package unnamed

/**
 * Starts ([variant] 0) or removes and shuts down the given connection.
 */
class ConnectionCloser(private val owner: Connection, private val variant: Byte) {

    suspend operator fun invoke(receiver: Any?): Any? {
        val account = receiver as AccountRecovery
        return when (variant.toInt()) {
            0 -> account.start(owner)
            else -> {
                // When no entry exists for the id, nothing is cancelled or closed.
                val removed = account.connectJob.remove(owner.id) as Connection?
                if (removed != null) {
                    removed.job.cancel(null)
                    removed.active.set(false)
                    removed.channel.close(null)
                }
                Unit
            }
        }
    }
}
