/*
 * Drives the block confirmation dialog from ListBarDialog.show inside a composed activity. The
 * test uses a TestHub controller, registers an account and adds a second, signed-up account as its
 * friend. The dialog is shown while the shared mode state holds DialogMode.BLOCK. The test clicks
 * No, then sets the mode again to reopen the dialog, confirms, and polls the controller's state
 * until the friend is blocked.
 */
package unnamed

import android.app.Activity
import app.jalvero.android.OtherPhone
import app.jalvero.android.TestHub
import app.jalvero.android.floss.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The list bar's confirmation dialog to block, as the bar's menu state opens it, against the hub stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ListBarDialogTest {
    @Test
    fun confirmingTheBlockDialogBlocksTheFriendAndNoLeavesThemAlone() {
        val controller = TestHub.controller()
        val other = OtherPhone.freshName()
        OtherPhone.signUp(other)
        runBlocking {
            controller.registerUsername(OtherPhone.freshName(), null)
            controller.addFriendByUsername(other, false)
        }
        val friend = controller.stateFlow.value.friends.single { it.name == other }
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val mode = MutableStateFactory.create(DialogMode.BLOCK)
        // The composable lambda gets the Composer as its first argument and ignores the second.
        // The mode state is handed in, so the dialog and the test share it.
        val block: (Any?, Any?) -> Any? = { c, _ -> ListBarDialog.show(friend, controller, activity.resources, mode, MutableStateFactory.create(null), c as Composer) }
        val root = ContentSetter.setContent(activity, IconSlot(1, true, block)).rootNode

        // No must close the dialog (its title text is gone) without blocking the friend.
        root.find(activity.getString(R.string.ui_no))!!.click()
        assertNull(root.find(activity.getString(R.string.block_name, other)))
        assertFalse(controller.stateFlow.value.friends.single { it.name == other }.blocked)
        // Putting BLOCK back reopens the dialog. Idling the main looper lets that recomposition
        // run before the confirm button is looked up.
        mode.value = DialogMode.BLOCK
        ShadowLooper.idleMainLooper()
        root.find(activity.getString(R.string.block_action_name, other))!!.click()
        // Confirming clears the mode to null at once, even though the block itself finishes later.
        assertNull(mode.value)
        // This polls up to 100 times, 50 ms apart (about 5 seconds). Because repeat is inline, the
        // return leaves the whole test as soon as the friend is blocked.
        repeat(100) { if (controller.stateFlow.value.friends.single { it.name == other }.blocked) return; Thread.sleep(50) }
        assertTrue(controller.stateFlow.value.friends.single { it.name == other }.blocked)
    }
}
