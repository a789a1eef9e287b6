/*
 * Runs Contact Us sends and group creation through a TestHub controller whose user is registered
 * in setUp. Support sends use a ContactPickerArgs click object wired to states made by
 * MutableStateFactory. Group creation goes through controller.sendAction with createGroupSafely.
 * Each test then idles the main looper until the shared states reach their end values.
 * OtherPhone.hubAnswering makes the hub answer a fixed status for the refused and sign-out cases.
 */
package unnamed

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.compose.runtime.MutableState
import app.jalvero.android.OtherPhone
import app.jalvero.android.TestHub
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import uniffi.yo.SupportThread

/** Contact Us and group creation, through the controller the app builds, against the hub stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class YoHelpTest {
    private lateinit var controller: AccountRecovery

    @Before
    fun setUp() {
        // A fresh controller with a freshly registered name per test, so no group, friend or
        // support thread carries over.
        controller = TestHub.controller()
        runBlocking { controller.registerUsername(OtherPhone.freshName(), null) }
    }

    /** The outcome lands on the main thread: run it while waiting. */
    private fun waitFor(done: () -> Boolean) {
        // Up to 200 rounds of idling the main looper and checking, 25 ms apart, about five seconds
        // in all; the final assert fails if the condition never became true.
        repeat(200) { shadowOf(Looper.getMainLooper()).idle(); if (done()) return; Thread.sleep(25) }
        assertTrue(done())
    }

    /** The Contact Us send button with [text] typed, the device online. */
    private fun supportSend(text: String): ContactPickerArgs {
        // Gives the active network the internet capability, so the send path sees the device as
        // online.
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        // The message text, the enabled flag and an empty thread slot are all set before the click
        // is used; the tests read the outcome back from these same states.
        val click = ContactPickerArgs(4)
        click.viewModel = controller
        click.supportMessage = MutableStateFactory.create(text)
        click.flagEnabled = MutableStateFactory.create(true)
        click.supportThread = MutableStateFactory.create(null)
        return click
    }

    @Test
    fun aSupportMessageReachesTheHubAndItsThreadIsShown() {
        // Sent trimmed and cut to 2000 characters.
        val text = "My yos don't arrive. ".repeat(100)
        // Two leading spaces plus 21 × 100 = 2100 characters; the expected message is the
        // untrimmed text's first 2000 characters, so both trimming and the cut are checked.
        val click = supportSend("  $text")
        click.a()
        // Read right after the call, before any looper idling: the flag must already be off while
        // the send is in flight.
        assertFalse(click.flagEnabled!!.value as Boolean)
        // Waits for both the thread to land and the flag to come back on, since the two may arrive
        // in separate main-thread steps.
        waitFor { click.supportThread!!.value != null && click.flagEnabled!!.value == true }
        val thread = click.supportThread!!.value as SupportThread
        assertEquals(listOf(text.take(2000)), thread.messages.map { it.text })
        // A successful send empties the field.
        assertEquals("", click.supportMessage!!.value)
    }

    @Test
    fun aSupportMessageTheHubRefusesIsKeptAndTheFieldFreed() {
        val click = supportSend("My yos don't arrive")
        // While the hub answers 503, the send must fail and the flag must still come back on; the
        // typed text stays and no thread is set.
        OtherPhone.hubAnswering(503) {
            click.a()
            waitFor { click.flagEnabled!!.value == true }
        }
        assertEquals("My yos don't arrive", click.supportMessage!!.value)
        assertEquals(null, click.supportThread!!.value)
    }

    @Test
    fun creatingAGroupWithAFriendClosesTheSheet() {
        val other = OtherPhone.signUp(OtherPhone.freshName())
        runBlocking { controller.addFriendByUsername(other.username()!!, false) }
        val sheetShown = MutableStateFactory.create(true)
        // The handler holds sheetShown as its state, and a successful creation shows up as that
        // state turning false.
        val onResult = ClickHandler(0).apply { state = sheetShown }
        // sending starts true and error false, so the end values show which way each one moved.
        val sending = MutableStateFactory.create(true) as MutableState<Boolean>
        val error = MutableStateFactory.create(false) as MutableState<Boolean>
        controller.sendAction { it.createGroupSafely("Climbers", listOf(other.userId()), onResult, sending, error) }
        waitFor { sheetShown.value == false }
        assertFalse(sending.value || error.value)
        // Exactly one friend entry is a group, and it carries the requested name.
        assertEquals("Climbers", controller.stateFlow.value.friends.single { it.group != null }.name)
    }

    @Test
    fun aGroupThatCannotBeMadeShowsTheErrorAndKeepsTheSheet() {
        val sheetShown = MutableStateFactory.create(true)
        val onResult = ClickHandler(0).apply { state = sheetShown }
        val sending = MutableStateFactory.create(true) as MutableState<Boolean>
        val error = MutableStateFactory.create(false) as MutableState<Boolean>
        // Clearing first makes the pending request asserted at the end come only from this
        // failure.
        ProblemTracker.clearAll()
        // An unknown member id, so creation fails: the error flag is set, sending is cleared, the
        // sheet stays, and a problem is recorded.
        controller.sendAction { it.createGroupSafely("Climbers", listOf("no-such-user"), onResult, sending, error) }
        waitFor { error.value }
        assertFalse(sending.value)
        assertEquals(true, sheetShown.value)
        assertTrue(ProblemTracker.pendingRequests.isNotEmpty())
    }

    @Test
    fun aGroupRefusedBecauseTheAccountMovedIsNoSheetErrorButASignOut() {
        val sheetShown = MutableStateFactory.create(true)
        val onResult = ClickHandler(0).apply { state = sheetShown }
        val sending = MutableStateFactory.create(true) as MutableState<Boolean>
        val error = MutableStateFactory.create(false) as MutableState<Boolean>
        // 401: the account is in use on another phone now (Replaced), which is rethrown to the app's handler.
        OtherPhone.hubAnswering(401) {
            // The job is awaited inside hubAnswering, so the 401 answer is what it sees before the
            // hub returns to normal.
            val job = controller.sendAction { it.createGroupSafely("Climbers", listOf("someone"), onResult, sending, error) }
            waitFor { job.isCompleted }
        }
        // A signed-out controller has no client; that, and not the error flag, is how this refusal
        // shows.
        waitFor { controller.client == null }
        assertFalse(error.value)
        // Neither sheet state is reset on this path: sending stays true and the sheet stays shown.
        assertTrue(sending.value && sheetShown.value == true)
    }
}
