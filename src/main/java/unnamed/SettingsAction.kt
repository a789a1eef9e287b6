package unnamed

/**
 * The settings pages' setters that run on the controller's actions; [kind] selects the setter.
 * A contact's page (ExportStateHelper.contactDetailScreen, for [friend]): 0 verified (the checked
 * value), 1 undo on or off (AccountRecovery.setUndo, keeping the friend's undo seconds), 2 clear
 * the conversation, 3 confirm the contact's changed identity, 4 load the contact's details (safety
 * number) into [details]. 5 the Profile page's backup prompt: switched off, it is dismissed
 * (AccountRecovery.dismissGoogleBackupPrompt).
 */
class SettingsAction(
    @JvmField val controller: AccountRecovery,
    @JvmField val friend: Friend?,
    @JvmField val details: t23?,
    @JvmField val kind: Int,
) : ko1, io1 {
    override fun c(p: Any?): Any {
        val checked = p as Boolean?
        val friend = friend
        controller.sendAction {
            when (kind) {
                0 -> it.setVerified(friend!!, checked!!)
                1 -> it.setUndo(friend!!, checked!!, friend.undoSeconds)
                2 -> it.clearConversation(friend!!)
                3 -> it.confirmIdentity(friend!!)
                4 -> details!!.value = it.contactDetails(friend!!)
                else -> if (checked == false) it.dismissGoogleBackupPrompt()
            }
            // A verified or confirmed contact's details are read again.
            if (kind == 0 || kind == 3) details?.value = it.contactDetails(friend!!)
        }
        return Unit
    }

    override fun a(): Any = c(null)
}
