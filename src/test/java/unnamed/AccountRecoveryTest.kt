package unnamed

import app.jalvero.android.OtherPhone
import app.jalvero.android.TestHub
import app.jalvero.android.YoApplication
import app.jalvero.android.floss.R
import android.util.Base64
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import java.io.File
import java.net.ServerSocket
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import uniffi.yo.SyncedItem
import uniffi.yo.YoClient
import uniffi.yo.YoPasskeyDoor
import uniffi.yo.newRecoveryKey
import uniffi.yo.syncedItemVersion
import uniffi.yo.usernameSkeleton

/** The controller's jobs that no screen test covers (adding a friend, the restored session) and its refusals, through the graph the app builds (ThemeHolder.get -> YoApplication.graph), against the hub stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class AccountRecoveryTest {
    private lateinit var controller: AccountRecovery

    @Before
    fun setUp() {
        controller = TestHub.controller()
    }

    private fun signUp(): String {
        val name = OtherPhone.freshName()
        runBlocking { controller.registerUsername(name, null) }
        return name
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

    /** Refusals: a state database without its key, then a stored name without the database, ask for the recovery key. */
    @Test
    fun aStartWithoutTheKeyOrTheDatabaseAsksForTheRecoveryKey() {
        signUp()
        val app = RuntimeEnvironment.getApplication() as YoApplication
        fun restartError(): String? {
            val restarted = StateDispatcher(16.toByte()).also { it.payload = app }.run() as AccountRecovery
            waitFor { restarted.stateFlow.value.error != null }
            assertEquals(null, restarted.client)
            return restarted.stateFlow.value.error
        }
        controller.storage.deleteFile("state-key")
        assertEquals(app.getString(R.string.ui_state_key_missing_use_your_recovery_key), restartError())
        controller.stateDbManager().dbFile.delete()
        assertEquals(app.getString(R.string.ui_account_state_missing_use_your_recovery_key), restartError())
    }

    /** What an old install left (its state file, name and recovery key) becomes the live account at the next start. */
    @Test
    fun anOldInstallBecomesTheAccountAtTheNextStart() {
        val name = signUp()
        controller.saveRecoveryKey()
        val key = controller.stateFlow.value.recovery!!
        runBlocking {
            controller.restoreBackup(null, false)
            controller.disconnect(false, false, null)
        }
        // An old install has no state database of this version.
        controller.stateDbManager().dbFile.delete()
        val storage = controller.storage
        storage.writeEncrypted("ui", JSONObject().put("username", name).toString().toByteArray())
        storage.writeEncrypted("recovery", key.toByteArray())
        storage.writeEncrypted("state-key", ByteArray(32))
        val legacy = File(controller.stateDbManager().stateDir, "yo-state").apply { writeText("old state") }
        val app = RuntimeEnvironment.getApplication() as YoApplication
        // With the hub out of reach, the start keeps the migration record for the next one.
        ServerConfig.url = "http://127.0.0.1:" + ServerSocket(0).use { it.localPort }
        val offline = StateDispatcher(16.toByte()).also { it.payload = app }.run() as AccountRecovery
        waitFor { !offline.stateFlow.value.loading }
        ServerConfig.url = TestHub.url()
        assertTrue(offline.client == null && storage.readEncrypted("migration") != null)
        val restarted = StateDispatcher(16.toByte()).also { it.payload = app }.run() as AccountRecovery
        waitFor { restarted.client != null && !restarted.stateFlow.value.loading }
        assertEquals(name, restarted.client?.username())
        assertTrue(!legacy.exists() && storage.readEncrypted("migration") == null)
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

    /** Refusals: a text that is no key, a key with no backup; once signed in, no second account. */
    @Test
    fun aWrongRecoveryKeyOrASecondAccountIsRefused() {
        val app = RuntimeEnvironment.getApplication()
        val message = failureOf { controller.restoreWithRecoveryKey("not a key") }
        assertEquals(app.getString(R.string.ui_that_doesn_t_match_a_recovery_key_check_it_and_try_again), message)
        val unknown = failureOf { controller.restoreWithRecoveryKey(newRecoveryKey()) }
        assertEquals(app.getString(R.string.ui_we_couldn_t_find_your_account_check_your_recovery_key), unknown)
        assertEquals(null, controller.client)
        signUp()
        val client = controller.client
        assertEquals("Check failed.", failureOf { controller.registerUsername(OtherPhone.freshName(), null) })
        assertEquals("Check failed.", failureOf { controller.restoreWithRecoveryKey(newRecoveryKey()) })
        assertSame(client, controller.client)
    }

    /** A backup or saved item of another user id signs in, but its recovery code is not kept. */
    @Test
    fun aRecoveryCodeOfAnotherUserIdIsNotKept() {
        val name = signUp()
        val client = controller.client!!
        val secret = Base64.encodeToString(client.accountSecret(), Base64.NO_WRAP)
        val code = newRecoveryKey()
        val account = JSONObject().put("username", name).put("accountKey", secret)
            .put("userID", Base64.encodeToString(ByteArray(16), Base64.NO_WRAP))
        client.putBackup(JSONObject().put("account", account).put("code", code).toString().toByteArray(), code, YoPasskeyDoor.None)
        runBlocking { controller.disconnect(false, false, null) }
        runBlocking { controller.restoreWithRecoveryKey(code) }
        assertEquals(client.userId(), controller.client!!.userId())
        assertTrue(controller.stateFlow.value.recovery == null && controller.storage.read("recovery") == null)
        runBlocking { controller.disconnect(false, false, null) }
        val item = SyncedItem(name, ByteArray(16), client.accountSecret(), false, true, null, null, code, null, syncedItemVersion(), null)
        runBlocking { controller.loginFromItem(item) }
        assertEquals(client.userId(), controller.client!!.userId())
        assertTrue(controller.stateFlow.value.recovery == null && controller.storage.read("recovery") == null)
    }

    /** Declining to replace a device ends the sign-up and takes the prompt away; the name's registration key stays for a retry. */
    @Test
    fun decliningTheDeviceLimitKeepsTheRegistrationKey() {
        val name = OtherPhone.freshName()
        val key = controller.storage.getOrCreateKey("registration-" + controller.encodeName(usernameSkeleton(name).toByteArray()))
        repeat(5) { YoClient.registerUsernameDb(OtherPhone.transport(), OtherPhone.stateDb(), ByteArray(32), null, name, key, null, null, null, 0u, "") }
        runBlocking {
            val signingUp = async(Dispatchers.IO) { runCatching { controller.registerUsername(name, null) } }
            withTimeout(10_000) { controller.deviceLimitPrompt.first { it != null } }!!.choice.complete(null)
            assertTrue(signingUp.await().exceptionOrNull() is DeviceLimitCancelledException)
        }
        assertEquals(null, controller.deviceLimitPrompt.value)
        assertTrue(controller.client == null && controller.hasRegistration(name))
    }

    /** The inbox loop runs only while the app is started (or kept connected) and not paused; an account taken over elsewhere signs out. */
    @Test
    fun theInboxLoopRunsOnlyWhenStartedAndSignsOutWhenReplaced() {
        signUp()
        val client = controller.client!!
        OtherPhone.takeOver(client)
        runBlocking { controller.runSync(client) }
        controller.started = true
        controller.setPaused(true)
        runBlocking { controller.runSync(client) }
        assertSame(client, controller.client)
        controller.setPaused(false)
        runBlocking { withTimeout(20_000) { controller.runSync(client) } }
        assertEquals(null, controller.client)
        // With no client the loop ends at once.
        runBlocking { withTimeout(5_000) { controller.runSync(client) } }
    }
}
