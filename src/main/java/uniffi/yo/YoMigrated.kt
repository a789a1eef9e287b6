/*
 * Closed set of migration states: only Made carries keychain bytes, and the rest are singletons
 * with no data.
 */
package uniffi.yo

/**
 * The state of a migration.
 */

sealed class YoMigrated {
    
    data class Made(val `keychain`: kotlin.ByteArray) : YoMigrated() {
        companion object
    }
    
    object Waiting : YoMigrated()
    
    object Done : YoMigrated()
    
    object NotOffered : YoMigrated()
    
    companion object
}
