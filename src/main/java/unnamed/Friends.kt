package unnamed

/** Friend built with named arguments: a new friend gets a fresh key and the defaults of Friend's masked constructor. */
fun Friend(name: String, color: Int, user: String? = null, group: String? = null, blocked: Boolean = false, bot: Boolean = false) =
    Friend(name, color, user, group, blocked, bot, 0)

/** Friend's copy with named arguments; the key and group stay. */
fun Friend.copy(
    name: String = this.name,
    color: Int = this.color,
    user: String? = this.user,
    blocked: Boolean = this.blocked,
    gone: Boolean = this.gone,
    request: Boolean = this.request,
    keyChanged: Boolean = this.keyChanged,
    undo: Boolean = this.undo,
    undoSeconds: Int = this.undoSeconds,
    bot: Boolean = this.bot,
) = Friend(key, name, color, user, group, blocked, gone, request, keyChanged, undo, undoSeconds, bot)

// The names the controller's parts read a friend by.
val Friend.id: String get() = key

val Friend.userId: String? get() = user

val Friend.groupId: String? get() = group

val Friend.to: String? get() = user

val Friend.isBot: Boolean get() = bot

val Friend.notOnYo: Boolean get() = gone

val Friend.removed: Boolean get() = gone

val Friend.accepted: Boolean get() = !request

val Friend.username: String get() = name

/** Whether this is someone (or a group) on Yo, rather than a name only kept here. */
val Friend.kind: Boolean get() = user != null || group != null

/** The id a send goes to: the group's, else the user's. */
fun Friend.targetId(): String = group ?: user ?: key

/** The colour for a friend added to this list: a random one, one no friend has while any is left. */
val List<Friend>.color: Int get() = RandomSource.nextColor(this)

object RandomSource {
    @JvmStatic
    fun nextColor(friends: List<Friend>): Int {
        val free = (0..255) - friends.map { it.color }.toSet()
        return if (free.isEmpty()) (0..255).random() else free.random()
    }
}
