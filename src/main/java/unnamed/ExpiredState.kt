package unnamed

/** A pending device link: the request [text] the screen shows (code and QR) until [deadline] (elapsedRealtime). */
data class ExpiredState(val text: String, val deadline: Long)
