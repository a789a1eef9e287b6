package unnamed

/** What a pushed conversation shortcut shows; YoNotifier pushes again only when it changed (or a minute passed). */
data class ShortcutSignature(val label: String, val color: Int, val unread: Int)
