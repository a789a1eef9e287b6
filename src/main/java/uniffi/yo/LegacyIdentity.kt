package uniffi.yo

/**
 * The daemon identity handed over during import: the raw secret plus the
 * sign/seal role.
 */
data class LegacyIdentity(
    /**
     * The 32-byte secret: X25519 or Ed25519 identity, per [ed25519].
     */
    var `secret`: kotlin.ByteArray, 
    /**
     * Ed25519 sign/verify role vs X25519 seal.
     */
    var `ed25519`: kotlin.Boolean, 
    /**
     * The sign-in flow's storage-recovery key. Present only for a
     * backup-code account; `None` for signed-out and identity-derivation
     * accounts.
     */
    var `storageKey`: kotlin.ByteArray?, 
) {
    /**
     * Generated equals treats secret and storageKey by array reference, and toString shows only
     * array identity, not the bytes.
     */
    companion object
}
