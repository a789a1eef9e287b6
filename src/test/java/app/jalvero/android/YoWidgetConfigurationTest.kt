/*
 * Drives the widget configuration activity under Robolectric at SDK 35, against the account
 * TestHub's controller holds. configure builds the activity from an ACTION_APPWIDGET_CONFIGURE
 * intent carrying a widget id and runs only create. The save test signs up, adds a second user as
 * a friend and binds widget 9 to YoWidgetReceiver. It then clicks the friend and OK in the
 * composed screen and pumps the main looper until the activity finishes. Last, it checks what was
 * stored in the "yo-widget" preferences under keys suffixed with the widget id.
 */
package app.jalvero.android

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Intent
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import unnamed.AccountRecovery
import unnamed.ContentSetter

/** The widget setup: the host opens it for a new widget, the user chooses a friend and saves. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class YoWidgetConfigurationTest {
    /**
     * A getter, so each read returns the current application rather than one captured when the
     * test instance was built.
     */
    private val context get() = RuntimeEnvironment.getApplication()
    private lateinit var controller: AccountRecovery

    @Before
    fun setUp() {
        controller = TestHub.controller()
    }

    /**
     * Only create runs; a widget id the host doesn't know must already end the activity there.
     */
    private fun configure(id: Int) = Robolectric.buildActivity(YoWidgetConfiguration::class.java,
        Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)).create().get()

    @Test
    fun choosingAFriendAndSavingBindsTheWidget() {
        // This device's account is registered first. The friend row is then found by the other
        // client's user id, and single fails if no row or several rows match.
        runBlocking { controller.registerUsername(OtherPhone.freshName(), null) }
        val otherName = OtherPhone.freshName()
        val other = OtherPhone.signUp(otherName)
        runBlocking { controller.addFriendByUsername(otherName, false) }
        val friend = controller.stateFlow.value.friends.single { it.user == other.userId() }
        val info = AppWidgetProviderInfo()
        info.provider = ComponentName(context, YoWidgetReceiver::class.java)
        // Binding id 9 makes it a widget the host knows; 42 in the other test is never bound.
        shadowOf(AppWidgetManager.getInstance(context)).addBoundWidget(9, info)

        val activity = configure(9)
        val root = ContentSetter.of(activity).rootNode
        root.find(friend.name).click()
        root.find("OK").click()
        // Saving completes asynchronously. The loop idles the main looper every 20 ms for up to 15
        // s, and the assertTrue below catches a timeout.
        val deadline = System.currentTimeMillis() + 15_000L
        while (!activity.isFinishing && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        val prefs = context.getSharedPreferences("yo-widget", 0)
        // The friends entry is a JSON array of quoted keys, so a key k is stored as ["k"].
        assertEquals("[\"${friend.key}\"]", prefs.getString("friends:9", null))
        assertEquals(controller.client!!.userId(), prefs.getString("account:9", null))
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun aWidgetIdTheHostDoesNotKnowFinishesAtOnce() {
        val activity = configure(42)
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        // The cancel is set first, naming the widget, so the host drops it.
        assertEquals(42, shadowOf(activity).resultIntent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0))
    }
}
