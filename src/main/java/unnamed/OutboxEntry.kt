package unnamed

/** What the chat list shows of a queued send: its id and whether it is a video. */
data class OutboxEntry(val id: String, val video: Boolean)
