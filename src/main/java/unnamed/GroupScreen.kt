package unnamed

import android.content.res.Resources
import app.jalvero.android.floss.R

/**
 * The group members screen (FriendsListContent): its add field's label and placeholder, its rows (a
 * friend, checked when a member; checking adds them to the group, unchecking removes them), and show, which
 * puts the screen up for a group.
 */
object GroupScreen {
    @JvmField
    val label: Function2<Any?, Any?, Any?> = { composer, _ -> line(R.string.ui_add_friends, composer as Composer) }

    @JvmField
    val placeholder: Function2<Any?, Any?, Any?> = { composer, _ -> line(R.string.type_name, composer as Composer) }

    private fun line(id: Int, composer: Composer) =
        TextComposables.text(StringResources.get(id, composer), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)

    /** One friend's row; a change runs one at a time, then reloads the members (or shows the error line). */
    @JvmStatic
    fun memberEntry(
        memberIds: List<*>, resources: Resources, own: MutableState, ownName: String?, busy: MutableState,
        controller: AccountRecovery, failed: MutableState, group: Friend, members: MutableState, text: MutableState,
        id: String,
    ): Setting {
        val friend = (own.value as AppState).friends.firstOrNull { it.user == id && it.group == null }
        val onChecked = object : ActionFunction {
            override fun apply(p0: Any?): Any {
                busy.value = true
                failed.value = false
                controller.sendAction {
                    try {
                        if (p0 == true) it.updateGroup(group, added = listOf(id)) else it.updateGroup(group, removed = listOf(id))
                        members.value = it.getGroupMembers(group)
                        text.value = ""
                    } catch (e: Exception) {
                        failed.value = true
                    } finally {
                        busy.value = false
                    }
                }
                return Unit
            }
        }
        return Setting(friend?.name ?: id, null, null, null, memberIds.contains(id), false, false, null, busy.value != true,
            null, null, null, onChecked, null, 47886)
    }

    /** The members screen of [group] while [shown] holds true; its close button takes it down. */
    @JvmStatic
    fun show(group: Friend, state: AppState, own: Any?, shown: Any?, controller: AccountRecovery, resources: Resources, composer: Composer) {
        composer.startReplaceGroup(-1985929297)
        val text = remember(composer) { MutableStateFactory.create("") }
        val failed = remember(composer) { MutableStateFactory.create(false) }
        val busy = remember(composer) { MutableStateFactory.create(false) }
        val members = remember(composer) {
            MutableStateFactory.create(null).also { m -> controller.sendAction { m.value = it.getGroupMembers(group) } }
        }
        val typed = (text.value as String).trim()
        FriendsListContent().also {
            it.TxnDetails2 = group
            it.keyValueMap = ClickHandler(0).also { c -> c.state = shown as MutableValue }
            it.clickHandler = ContactSelection(controller, text, failed)
            it.YoTabCoolDig = resources
            it.hashProviders107 = members.value as List<*>? ?: emptyList<String>()
            it.mLatestMap110 = state.username
            // Your friends (not groups), those whose name holds the typed text.
            it.selectedDay = state.friends.filter { f -> f.group == null && f.name.contains(typed, true) }.map { f -> f.user }
            it.weatherInfoRequested = text
            it.OnMerchantChanged = members
            it.getAddress = own as MutableState
            it.backgroundGroupsKeys = busy
            it.ErdosLearnings242Denominator = controller
            it.getPushChannelId245 = failed
            it.managePolicies = text
        }.invoke(null, composer, 0)
        composer.endReplaceGroup()
    }
}
