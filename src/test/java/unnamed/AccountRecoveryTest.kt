package unnamed

import app.jalvero.android.OtherPhone
import app.jalvero.android.TestHub
import app.jalvero.android.YoApplication
import app.jalvero.android.floss.R
import keystore.AndroidKeyStoreProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import uniffi.yo.MessageKind
import uniffi.yo.SendTarget
import uniffi.yo.YoEvent
import uniffi.yo.YoKt
import uniffi.yo.usernameSkeleton

/** The controller's jobs, through the graph the app builds (ThemeHolder.get -> YoApplication.graph), against the hub stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class AccountRecoveryTest {
    private lateinit var controller: AccountRecovery

    @Before
    fun setUp() {
        AndroidKeyStoreProvider.install()
        YoKt.useHub(TestHub.url(), false)
        controller = ThemeHolder.get(RuntimeEnvironment.getApplication())
    }

    private fun signUp(): String {
        val name = OtherPhone.freshName()
        runBlocking { controller.registerUsername(name, null) }
        return name
    }

    @Test
    fun signUpShowsTheNameAndYoGpt() {
        val name = signUp()
        val state = controller.stateFlow.value
        assertEquals(name, state.username)
        assertTrue(state.friends.any { it.name.equals("YoGPT", ignoreCase = true) })
        assertTrue(!state.busy)
    }

    /** Signs up, then adds another user by their name: the friend row stands in the state. */
    private fun addOther(): Pair<uniffi.yo.YoClient, Friend> {
        signUp()
        val otherName = OtherPhone.freshName()
        val other = OtherPhone.signUp(otherName)
        runBlocking { controller.addFriendByUsername(otherName, false) }
        val friend = controller.stateFlow.value.friends.single { it.user == other.userId() }
        return other to friend
    }

    @Test
    fun addingAFriendByUsernameAddsTheirRow() {
        val (other, friend) = addOther()
        assertEquals(other.username(), friend.name)
        assertTrue(!friend.request && friend.group == null)
    }

    @Test
    fun aYoReachesTheFriend() {
        val (other, friend) = addOther()
        runBlocking { controller.sendYo(friend) }
        val got = other.sync(0u).filterIsInstance<YoEvent.Message>()
        assertEquals(listOf(controller.client!!.userId()), got.map { it.user })
    }

    /** Another user yos this account first: a request row, which the user answers. */
    private fun requestFromOther(): Pair<uniffi.yo.YoClient, Friend> {
        val name = signUp()
        val other = OtherPhone.signUp(OtherPhone.freshName())
        other.send(SendTarget.Contact(name), MessageKind.Yo)
        runBlocking { controller.processEvents(controller.client!!.sync(0u), controller.client, null); controller.syncContacts() }
        val request = controller.stateFlow.value.friends.single { it.user == other.userId() }
        assertTrue(request.request)
        return other to request
    }

    @Test
    fun acceptingARequestMakesAFriend() {
        val (other, request) = requestFromOther()
        runBlocking { controller.respondToRequest(request, true) }
        val friend = controller.stateFlow.value.friends.single { it.user == other.userId() }
        assertTrue(!friend.request)
    }

    @Test
    fun decliningARequestRemovesTheRow() {
        val (other, request) = requestFromOther()
        runBlocking { controller.respondToRequest(request, false) }
        assertTrue(controller.stateFlow.value.friends.none { it.user == other.userId() })
    }

    @Test
    fun blockingMarksTheFriendBlocked() {
        val (other, friend) = addOther()
        runBlocking { controller.setBlocked(friend, true) }
        assertTrue(controller.stateFlow.value.friends.single { it.user == other.userId() }.blocked)
    }

    @Test
    fun creatingAGroupAddsItsRow() {
        val (other, _) = addOther()
        runBlocking { controller.createGroup("  Climbers  ", listOf(other.userId())) }
        val group = controller.stateFlow.value.friends.single { it.group != null }
        assertEquals("Climbers", group.name)
        assertTrue(controller.screen.value is ListScreen)
    }

    private fun waitFor(what: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000L
        while (!what() && System.currentTimeMillis() < deadline) Thread.sleep(50)
    }

    @Test
    fun aNewStartRestoresTheSession() {
        val name = signUp()
        val userId = controller.client!!.userId()
        // The graph built again over the same files, as at the next start of the app.
        val app = RuntimeEnvironment.getApplication() as YoApplication
        val restarted = StateDispatcher(16.toByte()).also { it.payload = app }.run() as AccountRecovery
        waitFor { restarted.client != null && restarted.stateFlow.value.friends.isNotEmpty() }
        assertEquals(userId, restarted.client!!.userId())
        assertEquals(name, restarted.stateFlow.value.username)
        assertTrue(restarted.stateFlow.value.friends.any { it.name.equals("YoGPT", ignoreCase = true) })
    }

    @Test
    fun theRecoveryKeySignsBackIn() {
        val name = signUp()
        val userId = controller.client!!.userId()
        controller.saveRecoveryKey()
        val key = controller.stateFlow.value.recovery!!
        runBlocking {
            controller.restoreBackup(null, false)
            controller.disconnect(false, false, null)
        }
        assertEquals(null, controller.client)
        // Typed with spaces and capitals: it is read again as letters and digits.
        runBlocking { controller.restoreWithRecoveryKey(key.uppercase().chunked(4).joinToString(" ")) }
        assertEquals(userId, controller.client!!.userId())
        assertEquals(name, controller.stateFlow.value.username)
    }

    @Test
    fun atTheDeviceLimitTheChosenDeviceIsReplaced() {
        val name = OtherPhone.freshName()
        // The account already has its five devices, registered with the key this phone keeps for the name.
        val key = controller.storage.getOrCreateKey("registration-" + controller.encodeName(usernameSkeleton(name).toByteArray()))
        val first = (1..5).map {
            uniffi.yo.YoClient.registerUsernameDb(OtherPhone.transport(), OtherPhone.stateDb(), ByteArray(32), null, name, key, null, null, null, 0u, "")
        }.first()
        runBlocking {
            val signUp = async(Dispatchers.IO) { controller.registerUsername(name, null) }
            val prompt = controller.deviceLimitPrompt.filterNotNull().first()
            assertEquals(5, prompt.devices.size)
            prompt.choice.complete(prompt.devices.first().number)
            signUp.await()
        }
        assertEquals(first.userId(), controller.client!!.userId())
        assertEquals(null, controller.deviceLimitPrompt.value)
    }

    private fun failureOf(block: suspend () -> Unit): String? = try {
        runBlocking { block() }
        fail("no failure")
        null
    } catch (e: IllegalArgumentException) {
        e.message
    } catch (e: IllegalStateException) {
        e.message
    }

    @Test
    fun anInvalidNameIsRefusedAndNothingStaysBusy() {
        val app = RuntimeEnvironment.getApplication()
        assertEquals(app.getString(R.string.valid_name), failureOf { controller.registerUsername("no spaces", null) })
        assertEquals(null, controller.client)
        assertTrue(!controller.stateFlow.value.busy)
    }

    @Test
    fun addingOneselfOrNobodyIsRefused() {
        val name = signUp()
        assertEquals(uniffi.yo.ProductText.THATS_YOU.let { ProductTexts.format(it) }, failureOf { controller.addFriendByUsername(name.uppercase(), false) })
        assertEquals(ProductTexts.format(uniffi.yo.ProductText.NO_SUCH_USER), failureOf { controller.addFriendByUsername(OtherPhone.freshName(), false) })
    }

    @Test
    fun aWrongRecoveryKeyIsRefused() {
        val app = RuntimeEnvironment.getApplication()
        val message = failureOf { controller.restoreWithRecoveryKey("not a key") }
        assertEquals(app.getString(R.string.ui_that_doesn_t_match_a_recovery_key_check_it_and_try_again), message)
        assertEquals(null, controller.client)
    }
}
