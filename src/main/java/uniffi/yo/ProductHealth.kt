package uniffi.yo

/**
 * Nullable fields may be absent; the non-null ones must always be set.
 */
data class ProductHealth(
    var reachable: Boolean?, 
    @get:JvmName("getMilliseconds_0hXNFcg") var milliseconds: unnamed.UIntBox?, 
    var accepted: Boolean?, 
    var notificationsAllowed: Boolean?, 
    var pushRegistered: Boolean, 
    var status: SecurityStatus?, 
    @get:JvmName("getEncryptedContacts_0hXNFcg") var encryptedContacts: unnamed.UIntBox?, 
    @get:JvmName("getContacts_pVg5ArA") var contacts: Int, 
    var backupAvailable: Boolean, 
    var backupSaved: Boolean, 
    var storageKnown: Boolean, 
    var answered: Boolean
) {
    // The form the Java converters call, with the marker their compiler added.
    constructor(reachable: Boolean?, milliseconds: unnamed.UIntBox?, accepted: Boolean?, notificationsAllowed: Boolean?, pushRegistered: Boolean, status: SecurityStatus?, encryptedContacts: unnamed.UIntBox?, contacts: Int, backupAvailable: Boolean, backupSaved: Boolean, storageKnown: Boolean, answered: Boolean, marker: kotlin.jvm.internal.DefaultConstructorMarker?) : this(reachable, milliseconds, accepted, notificationsAllowed, pushRegistered, status, encryptedContacts, contacts, backupAvailable, backupSaved, storageKnown, answered)

    companion object
}
