package unnamed

import android.os.Looper
import app.jalvero.android.MainActivity
import app.jalvero.android.OtherPhone
import app.jalvero.android.TestHub
import app.jalvero.android.floss.R
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Through MainActivity: a group's bar's Members shows its members screen, which adds members and friends and shows a refused change; its Leave asks first. */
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

    /** The members screen's switch row of [text], once it shows. */
    private fun memberRow(node: UiNode, text: String): UiNode? =
        node.children.asReversed().firstNotNullOfOrNull { memberRow(it, text) }
            ?: node.takeIf { it.checked != null && it.children.any { c -> c.text == text } }

    /** Signed in with two friends, [first] in the group "Climbers", MainActivity showing it. */
    private fun climbers(first: uniffi.yo.YoClient, second: uniffi.yo.YoClient): Pair<AccountRecovery, MainActivity> {
        val controller = TestHub.controller()
        runBlocking {
            controller.registerUsername(OtherPhone.freshName(), null)
            controller.addFriendByUsername(first.username()!!, false)
            controller.addFriendByUsername(second.username()!!, false)
            controller.createGroup("Climbers", listOf(first.userId()))
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        screen(activity) { it.find("Climbers") != null }.find("Climbers")!!.hold()
        return controller to activity
    }

    @Test
    fun aChangeTheHubRefusesIsShownAndLeavingAsksFirst() {
        val (one, two) = List(2) { OtherPhone.signUp(OtherPhone.freshName()) }
        val (controller, activity) = climbers(one, two)
        val members = activity.getString(R.string.ui_members)
        screen(activity) { it.find(members) != null }.find(members)!!.click()
        val row = screen(activity) { memberRow(it, two.username()!!) != null }.let { memberRow(it, two.username()!!) }!!
        // The hub is down behind its address: every request is answered 503.
        val down = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        down.createContext("/") { it.sendResponseHeaders(503, -1); it.close() }
        down.start()
        ServerConfig.url = "http://127.0.0.1:" + down.address.port
        try {
            row.click()
            screen(activity) { it.find(activity.getString(R.string.group_change_failed)) != null }
        } finally {
            ServerConfig.url = TestHub.url()
            down.stop(0)
        }
        // Leave, from the group's bar, says what leaving means before it leaves.
        val group = controller.stateFlow.value.friends.first { it.group != null }
        val again = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        screen(again) { it.find("Climbers") != null }.find("Climbers")!!.hold()
        val leave = activity.getString(R.string.leave_group, group.name)
        screen(again) { it.find(leave) != null }.find(leave)!!.click()
        screen(again) { it.find(activity.getString(R.string.ui_you_won_t_get_its_yos_any_more_a_member_can_add_you_again)) != null }
            .find(activity.getString(R.string.leave_action))!!.click()
        // Once left, the group's bar is gone with the group.
        screen(again) { root -> controller.stateFlow.value.friends.none { it.group != null } && root.find(leave) == null }
    }

    @Test
    fun membersShowsTheGroupAddsAMemberAndAFriendByName() {
        val (one, two, three) = List(3) { OtherPhone.signUp(OtherPhone.freshName()) }
        val (controller, activity) = climbers(one, two)
        val members = activity.getString(R.string.ui_members)
        screen(activity) { it.find(members) != null }.find(members)!!.click()
        // The members: you and one; two is offered under Add friends. Checking two adds them.
        screen(activity) { memberRow(it, one.username()!!) != null && memberRow(it, two.username()!!) != null }
            .let { memberRow(it, two.username()!!) }!!.click()
        val group = { controller.stateFlow.value.friends.first { it.group != null } }
        screen(activity) { controller.getGroupMembers(group()).contains(two.userId()) }
        // A name typed in the add field is added as a friend.
        screen(activity) { it.find(activity.getString(R.string.type_name)) != null }
            .find(activity.getString(R.string.type_name))!!.type(three.username()!!)
        ContentSetter.of(activity).rootNode.find(activity.getString(R.string.ui_add_friends))!!.done()
        screen(activity) { controller.stateFlow.value.friends.any { it.user == three.userId() } }
    }
}
