/*
 * Sealed, so a when over unlock input needs no else branch.
 */
package uniffi.yo

// Unlock input: a passkey PRF output or a recovery key.
sealed class YoDoor {
    /**
     * Equality compares prf by reference, not by content.
     */
    data class Passkey(val `prf`: kotlin.ByteArray): YoDoor() {
        companion object
    }

    data class RecoveryKey(val `key`: kotlin.String): YoDoor() {
        companion object
    }

    companion object
}
