package unnamed

import android.content.res.Resources
import app.jalvero.android.floss.R

/**
 * The list bar's confirmation dialog (ProductListBarContent sets the DialogMode in its menuVisible
 * state: ClickAction 8 block, ItemAction 10 rename, ClickAction 10 leave; ComposeLambda2 case 0 is
 * this dialog in YoSyncManager's world). Its text is ComposeContent kind 0 (the rename field, which
 * edits [name], or the message); confirming blocks the friend (AccountRecovery.setBlocked), renames
 * or leaves the group (updateGroup); either button closes it, and leaving closes the bar too ([onLeft], its onRemoved).
 */
object ListBarDialog {
    @JvmStatic
    fun show(friend: Friend, controller: AccountRecovery, resources: Resources, mode: t23, name: t23, composer: Composer, onLeft: io1? = null) {
        val shown = mode.value as? DialogMode ?: return
        val title = when (shown) {
            DialogMode.BLOCK -> resources.getString(R.string.block_name, friend.name)
            DialogMode.RENAME -> resources.getString(R.string.rename_name, friend.name)
            DialogMode.LEAVE -> resources.getString(R.string.leave_name, friend.name)
        }
        val confirm = when (shown) {
            DialogMode.BLOCK -> resources.getString(R.string.block_action_name, friend.name)
            DialogMode.RENAME -> resources.getString(R.string.ui_rename)
            DialogMode.LEAVE -> resources.getString(R.string.leave_action)
        }
        val text = ComposeContent(0).also {
            it.owner = shown
            it.resources = resources
            it.context = friend
            it.state = name
            it.flag = MutableStateFactory.create(false)
        }
        val yes = io1 {
            mode.value = null
            if (shown == DialogMode.LEAVE) onLeft?.a()
            val newName = name.value as String?
            controller.sendAction {
                when (shown) {
                    DialogMode.BLOCK -> it.setBlocked(friend, true)
                    DialogMode.RENAME -> it.updateGroup(friend, newName = newName)
                    DialogMode.LEAVE -> it.updateGroup(friend, leave = true)
                }
            }
            kotlin.Unit
        }
        Dialogs.alertDialog(io1 { mode.value = null; kotlin.Unit }, button(confirm, yes), null,
            button(resources.getString(R.string.ui_no), io1 { mode.value = null; kotlin.Unit }), null,
            IconSlot(1, true, { c: Any?, _: Any? -> ExportStateHelper.emptyMessage(title, c as Composer, 0) }), IconSlot(2, true, text),
            null, 0L, 0L, 0L, 0L, null, composer, 0, 0)
    }

    private fun button(label: String, onClick: io1) = IconSlot(3, true, { c: Any?, _: Any? ->
        val click = ModifierElement(ModifierCompanion.INSTANCE).also { it.onClick = onClick }
        TextComposables.text(label, click, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, c as Composer, 0, 0, 131070)
    })
}
