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
    @get:JvmName("getContacts_pVg5ArA") var contacts: kotlin.UInt, 
    var backupAvailable: Boolean, 
    var backupSaved: Boolean, 
    var storageKnown: Boolean, 
    var answered: Boolean
) {
    // The form the Java converters call: unsigned values in their signed or boxed JVM types, and
    // the trailing null their compiler added.
    constructor(reachable: Boolean?, milliseconds: unnamed.UIntBox?, accepted: Boolean?, notificationsAllowed: Boolean?, pushRegistered: Boolean, status: SecurityStatus?, encryptedContacts: unnamed.UIntBox?, contacts: Int, backupAvailable: Boolean, backupSaved: Boolean, storageKnown: Boolean, answered: Boolean, marker: kotlin.jvm.internal.DefaultConstructorMarker?) : this(reachable, milliseconds?.let { it.data.toUInt() }, accepted, notificationsAllowed, pushRegistered, status, encryptedContacts?.let { it.data.toUInt() }, contacts.toUInt(), backupAvailable, backupSaved, storageKnown, answered)
    // The getter the Java converters call, in the box type they write.
    fun getMilliseconds_0hXNFcg(): unnamed.UIntBox? = milliseconds?.let { unnamed.UIntBox.box(it.toInt()) }
    // The getter the Java converters call, in the box type they write.
    fun getEncryptedContacts_0hXNFcg(): unnamed.UIntBox? = encryptedContacts?.let { unnamed.UIntBox.box(it.toInt()) }

    companion object
}
