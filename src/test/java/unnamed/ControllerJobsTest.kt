package unnamed

import app.jalvero.android.OtherPhone
import app.jalvero.android.TestHub
import app.jalvero.android.YoApplication
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import uniffi.yo.YoClient
import uniffi.yo.YoEvent
import uniffi.yo.YoException
import uniffi.yo.productUndoSeconds

/** More of the controller's jobs (issue 7), through the graph the app builds, against the hub stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ControllerJobsTest {
    private lateinit var controller: AccountRecovery

    @Before
    fun setUp() {
        controller = TestHub.controller()
        runBlocking { controller.registerUsername(OtherPhone.freshName(), null) }
    }

    private fun waitFor(done: () -> Boolean) {
        repeat(200) { if (done()) return; Thread.sleep(50) }
        assertTrue(done())
    }

    /** Another user, added as a friend: their phone and their row. */
    private fun addOther(): Pair<YoClient, Friend> {
        val otherName = OtherPhone.freshName()
        val other = OtherPhone.signUp(otherName)
        runBlocking { controller.addFriendByUsername(otherName, false) }
        return other to controller.stateFlow.value.friends.single { it.user == other.userId() }
    }

    private fun yosAt(other: YoClient) = other.sync(0u).count { it is YoEvent.Message }

    /** The graph built again over the same files, as at the next start of the app. */
    private fun restart() =
        StateDispatcher(16.toByte()).also { it.payload = RuntimeEnvironment.getApplication() as YoApplication }.run() as AccountRecovery

    /** The friend's row in the list as [owner] shows it. */
    private fun row(owner: AccountRecovery, friend: Friend) = owner.stateFlow.value.listRows[friend.key]

    @Test
    fun aYoTheHubCouldNotTakeGoesOutAfterTheNextStartReconnects() {
        val (other, friend) = addOther()
        other.accept(controller.stateFlow.value.username!!)
        OtherPhone.hubAnswering(503) { runBlocking { controller.sendYo(friend) } }
        assertEquals(0, yosAt(other))
        controller.retryJob?.cancel() // this run of the app ends, its timed retry with it
        // The next start reads the unsent count back and marks the row; the network's return resends it once.
        val restarted = restart()
        waitFor { row(restarted, friend)?.unsent == true }
        restarted.disconnect()
        waitFor { row(restarted, friend)?.unsent == false && yosAt(other) == 1 }
        Thread.sleep(1000)
        assertEquals(0, yosAt(other))
    }

    private fun group() = controller.stateFlow.value.friends.single { it.group != null }

    @Test
    fun aGroupIsRenamedChangesMembersAndIsLeft() {
        val (one, oneRow) = addOther()
        val (two, _) = addOther()
        // A friend who is no group is left alone.
        runBlocking { controller.updateGroup(oneRow, leave = true) }
        assertTrue(controller.stateFlow.value.friends.any { it.key == oneRow.key })
        runBlocking { controller.createGroup("Climbers", listOf(one.userId())) }
        val id = group().group!!
        runBlocking { controller.updateGroup(group(), newName = "  Boulderers ") }
        assertEquals("Boulderers", group().name)
        runBlocking { controller.updateGroup(group(), added = listOf(two.userId())) }
        runBlocking { controller.updateGroup(group(), removed = listOf(one.userId())) }
        assertEquals(setOf(controller.client!!.userId(), two.userId()), controller.getGroupMembers(group()).toSet())
        runBlocking { controller.updateGroup(group(), leave = true) }
        assertTrue(controller.stateFlow.value.friends.none { it.group != null })
        // Each change was posted in the group as a notice card: "added", "removed" and the farewell reached the new member.
        assertTrue(two.sync(0u).count { it is YoEvent.GroupMessage && it.group == id } >= 3)
    }

    /** A new group's name is trimmed and cut to 32 characters; only the first 19 picked join (you are the 20th). */
    @Test
    fun aNewGroupTakesA32CharacterNameAndTheFirst19Members() {
        val picked = List(20) { OtherPhone.signUp(OtherPhone.freshName()).userId() }
        runBlocking { controller.createGroup("  The Saturday morning climbing club ", picked) }
        assertEquals("The Saturday morning climbing cl", group().name)
        assertEquals(setOf(controller.client!!.userId()) + picked.take(19), controller.getGroupMembers(group()).toSet())
    }

    /** The undo window asked for is kept as the product's rule normalises it. */
    @Test
    fun theUndoWindowIsNormalised() {
        val (_, friend) = addOther()
        runBlocking { controller.setUndo(friend, true, 60) }
        val kept = controller.stateFlow.value.friends.single { it.key == friend.key }
        assertTrue(kept.undo)
        assertEquals(productUndoSeconds(60.0).toInt(), kept.undoSeconds)
        assertTrue(kept.undoSeconds < 60)
    }

    /** With the hub down: contact details fail quietly, the account is not deleted, and sign-out still ends though its push unregister fails. */
    @Test
    fun withTheHubDownTheAccountStaysAndSignOutStillEnds() {
        val (_, friend) = addOther()
        val name = controller.stateFlow.value.username
        controller.launchPushUpdate()
        OtherPhone.hubAnswering(503) {
            ProblemTracker.clearAll()
            assertEquals(null, runBlocking { controller.contactDetails(friend) })
            assertTrue(ProblemTracker.pendingRequests.isNotEmpty())
            assertEquals(null, controller.stateFlow.value.error)
            assertThrows(YoException::class.java) { runBlocking { controller.deleteAccount() } }
            assertEquals(name, controller.stateFlow.value.username)
            assertTrue(controller.client != null)
            runBlocking { controller.signOut() }
        }
        assertEquals(null, controller.client)
        assertEquals(null, controller.stateFlow.value.username)
    }

    private fun verified(friend: Friend) = runBlocking { controller.contactDetails(friend) }!!.contact!!.verified

    @Test
    fun aFriendIsVerifiedByTheSafetyCodeTheirPhoneShows() {
        val (other, friend) = addOther()
        val me = controller.client!!.userId()
        val details = runBlocking { controller.contactDetails(friend) }!!
        assertEquals(other.safetyNumber(me), details.safetyNumber)
        val wrong = details.safetyCode!!.copyOf().also { it[0] = (it[0] + 1).toByte() }
        assertFalse(runBlocking { controller.verifySafetyCode(friend, wrong) })
        assertFalse(verified(friend))
        assertTrue(runBlocking { controller.verifySafetyCode(friend, other.safetyCode(me)) })
        assertTrue(verified(friend))
        runBlocking { controller.setVerified(friend, false) }
        assertFalse(verified(friend))
    }

    @Test
    fun theDismissedBackupPromptStaysAwayAfterARestart() {
        assertTrue(controller.stateFlow.value.googleBackup)
        runBlocking { controller.dismissGoogleBackupPrompt() }
        assertFalse(controller.stateFlow.value.googleBackup)
        val restarted = restart()
        waitFor { !restarted.stateFlow.value.loading && restarted.stateFlow.value.username != null }
        assertFalse(restarted.stateFlow.value.googleBackup)
    }

    @Test
    fun keepConnectedStartsTheConnectionLoopUnlessPaused() {
        val open = controller.stateFlow.value.requestsOpen
        controller.setPaused(true)
        runBlocking { controller.setRequestsOpenState(true, open) }
        assertTrue(controller.stateFlow.value.keepConnection)
        assertEquals(null, controller.connectionJob)
        controller.setPaused(false)
        assertTrue(controller.connectionJob != null)
        runBlocking { controller.setRequestsOpenState(false, open) }
        assertEquals(null, controller.connectionJob)
        // Signed out, there is no client to keep connected.
        runBlocking { controller.signOut() }
        runBlocking { controller.setRequestsOpenState(true, open) }
        assertEquals(null, controller.connectionJob)
    }
}
