package unnamed

/**
 * The members screen's add field's action: adds the typed username as a friend, who then shows under
 * Add friends; the field is emptied. A name that can't be added shows the screen's error line.
 */
class ContactSelection(
    @JvmField val controller: AccountRecovery,
    @JvmField val text: MutableState,
    @JvmField val failed: MutableState,
) : Task {
    override fun invoke(): Any {
        val name = text.value as String
        failed.value = false
        controller.sendAction {
            try {
                it.addFriendByUsername(name, false)
                text.value = ""
            } catch (e: IllegalStateException) {
                failed.value = true
            }
        }
        return Unit
    }
}
