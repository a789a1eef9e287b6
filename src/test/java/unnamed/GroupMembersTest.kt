package unnamed

import android.os.Looper
import app.jalvero.android.MainActivity
import app.jalvero.android.OtherPhone
import app.jalvero.android.TestHub
import app.jalvero.android.floss.R
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J34 and J30 through MainActivity: a group's bar's Members shows its members screen, which adds members and friends. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class GroupMembersTest {
    private fun screen(activity: MainActivity, done: (UiNode) -> Boolean): UiNode {
        val end = System.currentTimeMillis() + 10_000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            val root = ContentSetter.of(activity).rootNode
            if (done(root)) return root
            Thread.sleep(20)
        } while (System.currentTimeMillis() < end)
        throw AssertionError("timed out; screen:\n" + ContentSetter.of(activity).rootNode.dump())
    }

    /** The last node showing [text]: the members screen's, below the home list's row. */
    private fun last(node: UiNode, text: String): UiNode? =
        node.children.asReversed().firstNotNullOfOrNull { last(it, text) } ?: node.takeIf { it.text == text }

    @Test
    fun membersShowsTheGroupAddsAMemberAndAFriendByName() {
        val controller = TestHub.controller()
        runBlocking { controller.registerUsername(OtherPhone.freshName(), null) }
        val (one, two, three) = List(3) { OtherPhone.signUp(OtherPhone.freshName()) }
        runBlocking {
            controller.addFriendByUsername(one.username()!!, false)
            controller.addFriendByUsername(two.username()!!, false)
            controller.createGroup("Climbers", listOf(one.userId()))
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        screen(activity) { it.find("Climbers") != null }.find("Climbers")!!.hold()
        val members = activity.getString(R.string.ui_members)
        screen(activity) { it.find(members) != null }.find(members)!!.click()
        // The members: you and one; two is offered under Add friends. Checking two adds them.
        screen(activity) { it.find(one.username()!!) != null && it.find(two.username()!!) != null }
            .let { last(it, two.username()!!) }!!.click()
        val group = { controller.stateFlow.value.friends.first { it.group != null } }
        screen(activity) { controller.getGroupMembers(group()).contains(two.userId()) }
        // A name typed in the add field is added as a friend.
        screen(activity) { it.find(activity.getString(R.string.type_name)) != null }
            .find(activity.getString(R.string.type_name))!!.type(three.username()!!)
        ContentSetter.of(activity).rootNode.find(activity.getString(R.string.ui_add_friends))!!.done()
        screen(activity) { controller.stateFlow.value.friends.any { it.user == three.userId() } }
    }
}
