/*
 * Groups four byte arrays (user id, vault key, admit and mailbox seed), none of them nullable or
 * defaulted.
 */
package uniffi.yo

/**
 * Data for using the vault after linking. All members are required.
 */
data class YoLinkedVault (
    /** The vault user id */
    var `userId`: kotlin.ByteArray, 
    /** The vault key */
    var `vaultKey`: kotlin.ByteArray, 
    var `admit`: kotlin.ByteArray, 
    /** The mailbox seed */
    var `mailboxSeed`: kotlin.ByteArray
) {
    companion object
    
}
