package unnamed

/** The retry MediaSyncManager gives ProblemTracker for a failed send: another sync pass, which sends what is still queued. */
class AckCallback(private val owner: MediaSyncManager) : Task {
    override fun invoke(): Any? {
        owner.startSync()
        return Unit
    }
}
