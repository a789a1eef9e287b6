package unnamed

/**
 * MediaSyncManager's flushWorker: a suspending block it runs after its inbox changes. StateDispatcher case 16 gives a
 * SuspendingAction (kind 3, over the controller).
 */
interface ConnectivityTask {
    suspend fun trigger()
}
