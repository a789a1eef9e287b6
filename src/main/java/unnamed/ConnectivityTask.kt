package unnamed

/**
 * What MediaSyncManager pokes when its inbox changed (queued, fetched or discarded items): its
 * flushWorker. StateDispatcher case 16 gives it SuspendingAction kind 3 over the controller.
 */
interface ConnectivityTask {
    suspend fun trigger()
}
