/*
 * Keeps one CacheEntry per key in a shared map, guarded by a single mutex so that lookups, inserts
 * and file deletion never interleave. Reads and copies go through getOrCreateEntry, which loads an
 * entry once and reuses it until deleteCachedFile removes it.
 */
package unnamed

import android.content.Context
import java.util.LinkedHashMap

object CacheStore {
    val cache: MutableMap<String, CacheEntry> = LinkedHashMap()
    val mutex = Mutex()

    suspend fun deleteCachedFile(
        context: Context,
        location: CacheLocation,
        key: String,
    ) {
        mutex.lock()
        try {
            cache.remove(key)
            // Kind 0 uses the primary file and any other kind uses the fallback file. The file is
            // deleted even when no entry was cached for the key.
            val file = when (location.kind) {
                0 -> CacheFileFactory.primaryFile(context, key)
                else -> ExceptionSink.fallbackFile(context, key)
            }
            file.delete()
        } finally {
            mutex.unlock(null)
        }
    }

    suspend fun getOrCreateEntry(
        context: Context,
        location: CacheLocation,
        key: String,
    ): CacheEntry {
        mutex.lock()
        try {
            val existing = cache[key]
            // A cached entry is returned as it is. readEntry runs only on a miss, while the lock
            // is still held.
            if (existing != null) return existing
            val entry = location.readEntry(context, key) as CacheEntry
            cache[key] = entry
            return entry
        } finally {
            mutex.unlock(null)
        }
    }

    suspend fun readCachedValue(
        context: Context,
        location: CacheLocation,
        key: String,
    ): Any? = getOrCreateEntry(context, location, key).deferred().let { Awaiter.await(it) }

    suspend fun copyCachedValue(
        context: Context,
        location: CacheLocation,
        key: String,
        completion: RequestPollStep,
    ): Any? = getOrCreateEntry(context, location, key)
        .load(completion)
}
