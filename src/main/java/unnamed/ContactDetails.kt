package unnamed

import uniffi.yo.YoContact
import uniffi.yo.YoSession

/** What the contact screen shows of a friend: the account's contact, its key, safety number and code, its sessions. */
data class ContactDetails(
    val contact: YoContact?,
    val accountKey: String?,
    val safetyNumber: String?,
    val sessions: List<YoSession>,
    val safetyCode: ByteArray?,
)
