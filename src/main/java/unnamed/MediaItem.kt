package unnamed

import uniffi.yo.YoMedia

/**
 * A photo or video in MediaSyncManager's outbox: sealed [media] whose ciphertext is stored under
 * "out-<id>". [held] waits for its expiry timer, [uploaded] once the blob is on the hub; [missed]
 * and [failed] mark sends that went wrong. Saved under "outbox" (the sender as "owner").
 */
data class MediaItem(
    val id: String,
    val sender: String,
    val target: String,
    val media: YoMedia,
    val video: Boolean,
    val durationMs: Int,
    val held: Boolean,
    val uploaded: Boolean,
    val missed: Boolean,
    val failed: Boolean,
)
