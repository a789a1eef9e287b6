/*
 * Pairs two byte arrays with a decoded record, and data-class equality compares those arrays by
 * reference, not by content.
 */
package uniffi.yo

/**
 * A sealed backup opened in memory: the raw key `k`, the `sealed` bytes and the
 * decoded `record`.
 */
public data class YoOpenedBackup(
    var `k`: kotlin.ByteArray, 
    var sealed: kotlin.ByteArray, 
    var record: YoBackup
) {
    public companion object
}
