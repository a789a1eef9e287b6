package unnamed

import uniffi.yo.ListKind

/**
 * A running undo/expiry timer of a chat, on the elapsedRealtime clock: the [count]th of its
 * target, ending at [deadlineAt] after [durationMs]. A paused timer keeps its [pausedRemaining].
 */
data class ExpiryTimer(
    @JvmField val count: Int,
    val deadlineAt: Long,
    val durationMs: Long,
    val video: Boolean,
    @JvmField val kind: ListKind,
    val pausedRemaining: Long?,
) {
    /** The time left at [now], never below zero; a paused timer's is what it kept. */
    fun remainingAt(now: Long): Long = pausedRemaining ?: (deadlineAt - now).coerceAtLeast(0L)
}
