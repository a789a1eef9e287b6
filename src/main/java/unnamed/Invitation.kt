package unnamed

/** A looked-up user offered as a contact: [displayName] is the user id, [sent] whether already a friend. */
data class Invitation(val username: String, val displayName: String?, val sent: Boolean, val text: String?)
