/*
 * Adds a Keychain variant to the YoDoor choices; because the class is sealed, every when over it
 * must handle all three.
 */
package uniffi.yo

// Door secret: a passkey PRF output, a recovery key or a keychain secret.
sealed class YoDoorSecret {
    data class Passkey(val `prf`: kotlin.ByteArray): YoDoorSecret() {
        companion object
    }

    data class RecoveryKey(val `key`: kotlin.String): YoDoorSecret() {
        companion object
    }

    data class Keychain(val `secret`: kotlin.ByteArray): YoDoorSecret() {
        companion object
    }

    companion object
}
