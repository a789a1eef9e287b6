package unnamed

import uniffi.yo.YoMedia

/**
 * A received photo or video in MediaSyncManager's inbox, saved under "received": [ready] once its
 * bytes are fetched and stored, [consumed] once shown (its files go at the next load).
 */
data class InboxItem(
    val id: String,
    val target: String,
    val sender: String,
    val media: YoMedia,
    val video: Boolean,
    val durationMs: Int,
    val at: Long,
    val ready: Boolean,
    val consumed: Boolean,
)
