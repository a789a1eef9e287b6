/*
 * Wraps a config request to the session API as a suspend lambda whose result is whatever the
 * chosen request completes with.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Starts one of two session config requests, chosen by [variant], and waits for its result.
 */
internal class SessionConfigFetcher(
    val session: SessionFetcher,
    val config: Map<String, String?>,
    val callback: ConfigCallback,
    val variant: Byte
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(coroutineScope: CoroutineScope): Any? =
        when (variant) {
            0.toByte() -> {
                // The returned value is cast to PendingResultJob, so a result of another type
                // throws ClassCastException here.
                val sessionBundle = session.api()
                (sessionBundle.requestConfig(config, callback) as PendingResultJob).awaitResult()
            }
            else -> {
                val sessionBundle = session.api()
                sessionBundle.sendConfig(config, callback).await()
            }
        }
}
