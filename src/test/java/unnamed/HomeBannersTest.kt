/*
 * Robolectric tests of what MainActivity shows above the home list's rows, driven through the
 * controller's state flow. setUp registers a fresh username before the activity is built, so the
 * activity starts signed in. waitFor then idles the main looper until a given text appears or
 * disappears in the node tree. One test writes an error straight into the state and clears it with
 * the banner's button. The other adds a friend, sends a first yo by clicking their row, and
 * expects the tip.
 */
package unnamed

import android.os.Looper
import app.jalvero.android.MainActivity
import app.jalvero.android.OtherPhone
import app.jalvero.android.TestHub
import app.jalvero.android.floss.R
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import uniffi.yo.ProductText

/** What the home list shows above the rows: the problem banner and the first Yo's tip. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class HomeBannersTest {
    private lateinit var activity: MainActivity
    private lateinit var controller: AccountRecovery

    @Before
    fun setUp() {
        controller = TestHub.controller()
        // runBlocking keeps the activity from being built until registration has finished.
        runBlocking { controller.registerUsername(OtherPhone.freshName(), null) }
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /** Runs the main looper until [text] is (or, with [gone], is no longer) on screen. */
    private fun waitFor(text: String, gone: Boolean = false): UiNode? {
        // The deadline is wall-clock time, so it keeps moving while the loop sleeps between polls.
        val end = System.currentTimeMillis() + 10_000
        do {
            // Idling the main looper runs the UI work posted so far, so the node tree reflects the
            // latest state.
            shadowOf(Looper.getMainLooper()).idle()
            val found = ContentSetter.of(activity).rootNode.find(text)
            // With gone false, a found node returns it. With gone true, the loop returns null once
            // the text is no longer found.
            if ((found == null) == gone) return found
            Thread.sleep(20)
        } while (System.currentTimeMillis() < end)
        throw AssertionError("timed out on $text; screen:\n" + ContentSetter.of(activity).rootNode.dump())
    }

    @Test
    fun anErrorShowsTheBannerAndItsClearRemovesIt() {
        // The error is set on the flow directly rather than through a controller call.
        controller.stateFlow.update { it.copy(error = "Something broke") }
        waitFor("Something broke")
        assertNotNull(waitFor(ProductTexts.text(ProductText.NOT_SENT_RETRY)))
        // Clicking Done must clear the error in the controller state, which the last assertion
        // checks.
        waitFor(ProductTexts.text(ProductText.DONE))!!.click()
        waitFor("Something broke", gone = true)
        assertNull(controller.stateFlow.value.error)
    }

    @Test
    fun theFirstYoShowsItsTip() {
        val other = OtherPhone.signUp(OtherPhone.freshName())
        runBlocking { controller.addFriendByUsername(other.username()!!, false) }
        // The expected tip is the explanation formatted with the username. When notifications are
        // off, a space and the turn-on sentence are added.
        val tip = activity.getString(R.string.first_sent_explanation, controller.stateFlow.value.username) +
            (if (activity.getViewModel().notificationsEnabled.value as Boolean) "" else " " + activity.getString(R.string.first_sent_turn_on))
        // The tip is absent before the first yo is sent.
        assertNull(ContentSetter.of(activity).rootNode.find(tip))
        waitFor(other.username()!!)!!.click()
        waitFor(tip)
    }
}
