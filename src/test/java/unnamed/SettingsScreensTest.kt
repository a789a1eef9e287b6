/*
 * Drives the settings screens of a real MainActivity under Robolectric. The activity is signed in,
 * on the hub that YoKt.useHub selects, with a fresh username. The open helper clicks that name and
 * then each given row title in turn, and the test acts on the composed nodes. waitFor idles the
 * main looper and polls every 50 ms, because the controller's work and state collection finish
 * later than the click. Checks look at the screen tree and at the controller's stateFlow, client
 * and session store, or at the package manager.
 */
package unnamed

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import app.jalvero.android.MainActivity
import app.jalvero.android.OtherPhone
import app.jalvero.android.TestHub
import app.jalvero.android.floss.R
import java.io.ByteArrayOutputStream
import keystore.AndroidKeyStoreProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import uniffi.yo.ProductText
import uniffi.yo.YoKt

/** The settings jobs through the screens: signed in, MainActivity's own name opens the Profile page, and the pages are clicked. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SettingsScreensTest {
    private lateinit var activity: MainActivity
    private lateinit var controller: AccountRecovery
    private lateinit var name: String
    /**
     * This is read anew on every access, so each find sees the composition as it is at that
     * moment.
     */
    private val root get() = ContentSetter.of(activity).rootNode

    @Before
    fun setUp() {
        // The keystore provider and the hub are set before the activity is built and its view
        // model's dispatcher taken as the controller.
        AndroidKeyStoreProvider.install()
        YoKt.useHub(TestHub.url(), false)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        controller = activity.getViewModel().dispatcher
        name = OtherPhone.freshName()
        runBlocking { controller.registerUsername(name, null) }
        // Setup is done once the signed-in name is on screen; open clicks that name to enter
        // settings.
        waitFor { root.find(name) != null }
    }

    /** The controller's actions and the screen's state collection run meanwhile; the main thread runs what they post. */
    private fun waitFor(done: () -> Boolean) {
        // This runs at most 100 rounds of 50 ms, about 5 seconds. The final assert turns a timeout
        // into a failure after one more check.
        repeat(100) {
            ShadowLooper.idleMainLooper()
            if (done()) return
            Thread.sleep(50)
        }
        assertTrue(done())
    }

    /**
     * Each title is clicked on whatever page the previous click showed. With no titles, open stops
     * at the settings top page.
     */
    private fun open(vararg rows: String) {
        root.find(name)!!.click()
        for (row in rows) root.find(row)!!.click()
    }

    @Test
    fun allowRequestsSwitchClosesRequests() {
        // The requests switch sits on the Blocked page.
        open("Account", activity.getString(R.string.ui_blocked))
        root.find(activity.getString(R.string.allow_yo_requests))!!.click()
        waitFor { !controller.stateFlow.value.requestsOpen }
        // The client itself must also report requests closed, not just the state.
        assertFalse(controller.client!!.requestsOpen())
    }

    /** The texts of a settings row: its title and what shows beside it. */
    private fun row(title: String) = root.find(title)!!.parent.children.map { it.text }

    @Test
    fun recoveryKeySwitchUploadsTheBackupAndTheKeyIsShownAndSaved() {
        val security = activity.getString(R.string.account_security)
        open("Account")
        // A new account's security needs setting up: its row and the key's carry the badge.
        assertTrue("!" in row(security))
        root.find(security)!!.click()
        assertTrue("!" in row(ProductTexts.text(ProductText.RECOVERY_KEY)))
        root.find(ProductTexts.text(ProductText.RECOVERY_KEY))!!.click()
        // Turning on the recovery key is awaited until state shows the account both secured and
        // its key saved.
        waitFor { controller.stateFlow.value.secured && controller.stateFlow.value.recoverySaved }
        root.find("\u2190 Account Security")!!.click()
        // Back on Account, the security row must show the mark tested here and no longer carry the
        // "!" badge.
        waitFor { "\u2713" in row(security) && "!" !in row(security) }
        root.find(security)!!.click()
        root.find(ProductTexts.text(ProductText.SHOW_OR_SAVE_KEY))!!.click()
        val key = controller.stateFlow.value.recovery!!
        // The key shown on screen is the same string held in state.
        assertNotNull(root.find(key))
        // Saved as text: the system's save dialog gets the file name and hands back the document picked.
        root.find(activity.getString(R.string.ui_yo_recovery_key_txt))!!.click()
        // The click starts the system's document picker for a result; Robolectric records the
        // intent instead of launching the picker.
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, picker.intent.action)
        assertEquals(activity.getString(R.string.ui_yo_recovery_key_txt), picker.intent.getStringExtra(Intent.EXTRA_TITLE))
        val picked = Uri.parse("content://documents/recovery-key.txt")
        val file = ByteArrayOutputStream()
        shadowOf(activity.contentResolver).registerOutputStream(picked, file)
        // Handing back RESULT_OK with the picked URI makes the app write the key there. The write
        // finishes later, so it is waited for.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(picked))
        waitFor { file.toString("UTF-8").contains(key.chunked(4).joinToString(" ")) }
        assertTrue(file.toString("UTF-8").contains(name))
    }

    @Test
    fun signOutReturnsToTheTutorial() {
        open("Account")
        root.find(activity.getString(R.string.ui_sign_out))!!.click()
        // Signing out must clear the username and bring back the page that asks for a name.
        waitFor { controller.stateFlow.value.username == null && root.find(activity.getString(R.string.type_name)) != null }
    }

    @Test
    fun deleteAccountAfterTypingTheName() {
        open("Account", "Delete Account")
        // Not before the username is typed.
        assertThrows(IllegalStateException::class.java) { root.find("Delete Account")!!.click() }
        // The name field is the node found by empty text.
        root.find("")!!.type(name)
        root.find("Delete Account")!!.click()
        waitFor { controller.stateFlow.value.username == null }
    }

    /** This device has no credential provider, so the Credential Manager refuses to make a passkey. */
    @Test
    fun passkeySwitchAsksForAPasskeyAndIsRefused() {
        // The passkey switch is on the Account Security page.
        open("Account", activity.getString(R.string.account_security))
        val passkey = ProductTexts.text(ProductText.PASSKEY)
        root.find(passkey)!!.click()
        val refused = activity.getString(R.string.ui_use_your_recovery_key)
        waitFor { root.find(refused) != null }
        // The refusal came from the create call (its error, as the step logs it), and the switch stays off.
        assertTrue(ShadowLog.getLogsForTag("YoPasskey").any { it.msg == "passkey step failed: CreateError" })
        // The switch's checked state is held by the title node's parent.
        assertEquals(false, root.find(passkey)!!.parent.checked)
        assertFalse(controller.stateFlow.value.recoveryPasskey)
    }

    /** Another user on the hub, added as a friend. */
    private fun friend(): Friend {
        val other = OtherPhone.freshName()
        OtherPhone.signUp(other)
        // The friend list updates through state, so the new friend is waited for before it is
        // returned.
        runBlocking { controller.addFriendByUsername(other, false) }
        waitFor { controller.stateFlow.value.friends.any { it.name == other } }
        return controller.stateFlow.value.friends.first { it.name == other }
    }

    private fun friendNamed(name: String) = controller.stateFlow.value.friends.first { it.name == name }

    @Test
    fun blockAContactThenUnblockIt() {
        val friend = friend()
        // The path goes Blocked, then the block picker, then the friend's row, where the block
        // button is.
        open("Account", activity.getString(R.string.ui_blocked), activity.getString(R.string.block_contact_more), friend.name)
        root.find(activity.getString(R.string.ui_block))!!.click()
        waitFor { friendNamed(friend.name).blocked }
        // Back on the Blocked page, the friend's row leads to an unblock button.
        root.find("\u2190 Block Contact")!!.click()
        waitFor { root.find(activity.getString(R.string.ui_unblock)) != null }
        root.find(friend.name)!!.click()
        root.find(activity.getString(R.string.ui_unblock))!!.click()
        waitFor { !friendNamed(friend.name).blocked }
    }

    @Test
    fun contactPageTurnsUndoOn() {
        val friend = friend()
        open("Account", activity.getString(R.string.ui_contacts), friend.name)
        // The page is titled with the friend's name.
        assertNotNull(root.find("\u2190 " + friend.name))
        // Tapping the undo row must set the friend's undo flag in state.
        root.find(activity.getString(R.string.undo_yo))!!.click()
        waitFor { friendNamed(friend.name).undo }
    }

    /** The contact page's Clear conversation takes back a photo held for the friend (filed under their send target). */
    @Test
    fun contactPageClearsWhatIsHeld() {
        val friend = friend()
        // An undo time long enough that only the clear can end the hold.
        controller.sessionStore.delayMs = 60_000L
        // Sends eight bytes to the friend's send target and keeps the id of the held send; a null
        // result fails at the !!.
        val held = runBlocking { controller.sessionStore.sendMedia(friend.targetId(), ByteArray(8), 1, 1, false, 0, true) }!!
        open("Account", activity.getString(R.string.ui_contacts), friend.name, activity.getString(R.string.clear_conversation))
        // isHeld is a suspend function, so each round of the wait runs it in runBlocking.
        waitFor { !runBlocking { controller.sessionStore.isHeld(held) } }
    }

    @Test
    fun appearancePageSetsTheLauncherIcon() {
        open("Appearance", "Lilac2015")
        waitFor { controller.stateFlow.value.appIcon == "Lilac2015" }
        // Each icon is an activity alias named after it with an Icon suffix. Its enabled setting
        // decides what the launcher shows.
        fun alias(name: String) = activity.packageManager.getComponentEnabledSetting(ComponentName(activity, "app.jalvero.android.${name}Icon"))
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, alias("Lilac2015"))
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, alias("Default"))
        // An icon the app does not have changes nothing.
        runBlocking { controller.setAppIcon("Sparkly") }
        assertEquals("Lilac2015", controller.stateFlow.value.appIcon)
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, alias("Lilac2015"))
        // Default, chosen again, is the launcher's icon again.
        root.find("Default")!!.click()
        // Choosing Default clears the stored icon to null instead of storing its name.
        waitFor { controller.stateFlow.value.appIcon == null }
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, alias("Default"))
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, alias("Lilac2015"))
    }

    @Test
    fun emptyListsSayTheyAreEmpty() {
        // A new account's one friend, YoGPT, removed.
        controller.sendAction { c -> c.stateFlow.value.friends.forEach { c.removeFriend(it) } }
        waitFor { controller.stateFlow.value.friends.isEmpty() }
        open("Account", activity.getString(R.string.ui_contacts))
        assertNotNull(root.find(activity.getString(R.string.no_contacts_yet)))
        // Each empty-state text is checked on its own page: back to Account, into Blocked, then
        // into Block Contact.
        root.find("\u2190 " + activity.getString(R.string.ui_contacts))!!.click()
        root.find(activity.getString(R.string.ui_blocked))!!.click()
        assertNotNull(root.find(activity.getString(R.string.no_blocked_contacts)))
        root.find(activity.getString(R.string.block_contact_more))!!.click()
        assertNotNull(root.find(activity.getString(R.string.no_contacts)))
    }

    @Test
    fun crashReportsPageShowsNoneYet() {
        open("Crash Reports")
        assertNotNull(root.find(activity.getString(R.string.settings_no_crash_reports)))
    }

    @Test
    fun contactUsSendsTheMessageAndShowsTheThread() {
        val connectivity = activity.getSystemService(ConnectivityManager::class.java)!!
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // The active network is made to report internet capability before the Contact Us page is
        // used.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        open("Contact Us")
        root.find("")!!.type("My yos don't arrive")
        // The send button: the node that takes clicks and holds the send icon.
        fun UiNode.walk(): List<UiNode> = listOf(this) + children.flatMap { it.walk() }
        // first takes the earliest match in this depth-first walk, where each node comes before
        // its children.
        root.walk().first { node -> node.onClick != null && node.children.any { it.image != null } }.click()
        // The test is done when the input node with empty text is found again and the sent
        // message's text shows.
        waitFor { root.find("") != null && root.find("My yos don't arrive") != null }
    }

    @Test
    fun statusPageShowsTheConnection() {
        open("Help", activity.getString(R.string.ui_status))
        assertNotNull(root.find("\u2190 Status"))
        // The expected text follows state: connected means no error and not broken.
        val connected = controller.stateFlow.value.error == null && !controller.stateFlow.value.broken
        assertNotNull(root.find(activity.getString(if (connected) R.string.ui_connected else R.string.ui_waiting)))
        assertTrue((if (connected) "\u2713" else "\u26A0") in row(activity.getString(R.string.ui_status)))
    }

    @Test
    fun aboutShowsTheLicencesAndOpensTheWebsite() {
        open("Help", activity.getString(R.string.about_and_licenses))
        assertNotNull(root.find(activity.getString(R.string.ui_yo_is_mit_licensed_this_app_includes_libsignal_licensed_unde)))
        assertNotNull(root.find(activity.getString(R.string.about_yo_by)))
        root.find("website.example")!!.click()
        // Tapping the site starts an activity whose data is the site's address.
        assertEquals("https://website.example/", shadowOf(activity).nextStartedActivity.dataString)
        // Back from About, the Help page shows again.
        root.find("\u2190 About")!!.click()
        waitFor { root.find("\u2190 Help") != null }
    }

    @Test
    fun doneLeavesTheSettings() {
        open()
        // Done closes settings: its button is gone and the signed-in name shows again.
        root.find(ProductTexts.text(ProductText.DONE))!!.click()
        assertEquals(null, root.find(ProductTexts.text(ProductText.DONE)))
        assertNotNull(root.find(name))
    }
}
