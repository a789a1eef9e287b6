package unnamed

import app.jalvero.android.OtherPhone
import app.jalvero.android.TestHub
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import uniffi.yo.ProductText
import uniffi.yo.YoClient
import uniffi.yo.YoEvent

/** The home list's rules and refusals (J22, J23, J26, J27, J30) at the controller, through the graph the app builds, against the hub stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class HomeListChecksTest {
    private lateinit var controller: AccountRecovery

    @Before
    fun setUp() {
        controller = TestHub.controller()
        runBlocking { controller.registerUsername(OtherPhone.freshName(), null) }
    }

    private fun addOther(): Pair<YoClient, Friend> {
        val other = OtherPhone.signUp(OtherPhone.freshName())
        runBlocking { controller.addFriendByUsername(other.username()!!, false) }
        return other to controller.stateFlow.value.friends.single { it.user == other.userId() }
    }

    private fun yosAt(other: YoClient) = other.sync(0u).count { it is YoEvent.Message }

    /** The banners the list showed while [friend] was sent a yo (the next answer from the hub clears one). */
    private fun bannersOfYoTo(friend: Friend): List<String?> = runBlocking {
        val banners = java.util.Collections.synchronizedList(ArrayList<String?>())
        val watch = launch(Dispatchers.Unconfined) { controller.stateFlow.collect { banners += it.banner } }
        controller.sendYo(friend)
        watch.cancel()
        banners
    }

    /** J22: a refused yo shows the refusal's text and is not queued for a retry; an empty group is remembered for its prompt. */
    @Test
    fun aRefusedYoShowsWhyAndIsNotRetried() {
        val (blocker, blocked) = addOther()
        blocker.setBlocked(controller.client!!.userId(), true)
        assertTrue(ProductTexts.format(ProductText.BLOCKED) in bannersOfYoTo(blocked))
        val (gone, goneFriend) = addOther()
        gone.deleteAccount()
        assertTrue(ProductTexts.format(ProductText.NOT_ON_YO) in bannersOfYoTo(goneFriend))
        assertTrue(controller.yoCounter.isEmpty())
        runBlocking { controller.createGroup("Alone", emptyList()) }
        val group = controller.stateFlow.value.friends.single { it.group != null }
        runBlocking { controller.sendYo(group) }
        assertEquals(group.key, controller.stateFlow.value.emptyGroup?.key)
        assertTrue(controller.yoCounter.isEmpty())
    }

    /** J22: a second yo to someone who has not answered the first is held, and the held-request prompt shows; a stale client sends nothing. */
    @Test
    fun aYoToSomeoneWhoHasNotAnsweredIsHeld() {
        val (other, friend) = addOther()
        runBlocking { controller.send(friend, OtherPhone.signUp(OtherPhone.freshName())) }
        assertEquals(0, yosAt(other))
        runBlocking { controller.sendYo(friend) }
        assertNull(controller.screen.value)
        runBlocking { controller.sendYo(friend) }
        assertEquals(HeldRequestAction(friend), controller.screen.value)
        assertEquals(1, yosAt(other))
    }
}
