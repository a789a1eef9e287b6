package uniffi.yo

/**
 * Nullable fields may be absent; the non-null ones must always be set.
 */
data class ProductHealth(
    var reachable: Boolean?, 
    var milliseconds: UInt?, 
    var accepted: Boolean?, 
    var notificationsAllowed: Boolean?, 
    var pushRegistered: Boolean, 
    var status: SecurityStatus?, 
    var encryptedContacts: UInt?, 
    var contacts: kotlin.UInt, 
    var backupAvailable: Boolean, 
    var backupSaved: Boolean, 
    var storageKnown: Boolean, 
    var answered: Boolean
) {
    companion object
}
