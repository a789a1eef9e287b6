/*
 * Offers a closed set of three cases, so a when over YoPasskeyDoor needs no else branch.
 */
package uniffi.yo

/**
 * The passkey door for this enrolment:
 * - [`None`](Self::None): no passkey door.
 * - [`New`](Self::New): create the door from a PRF output.
 * - [`Keep`](Self::Keep): keep the door this backup holds.
 */
public sealed class YoPasskeyDoor {
    
    /**
     * No passkey door.
     */
    object None : YoPasskeyDoor()
    
    /**
     * Create the door from a fresh ceremony's PRF output.
     */
    data class New(
        val `prf`: kotlin.ByteArray
    ) : YoPasskeyDoor() {
        /**
         * Equality compares prf by array reference, so two New values holding the same bytes are
         * unequal.
         */
        companion object
    }
    
    /**
     * The device already has this backup's door.
     */
    data class Keep(
        val `record`: YoBackup
    ) : YoPasskeyDoor() {
        /**
         * Keep's equality follows YoBackup's own equals.
         */
        companion object
    }
    
    
    /**
     * Empty companion, so extensions can be called on YoPasskeyDoor itself.
     */
    public companion object
}
