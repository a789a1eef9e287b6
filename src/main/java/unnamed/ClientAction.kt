package unnamed

import uniffi.yo.YoClient

/**
 * The acknowledgement InboxSyncJob hands AccountRecovery.processEvents with a synced batch (kind 20):
 * once the batch is handled, or skipped as stale, the client saves what it received.
 */
class ClientAction(private val kind: Byte) : () -> Unit {
    lateinit var client: YoClient

    override fun invoke() {
        client.saveReceived()
    }
}
