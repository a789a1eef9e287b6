package app.jalvero.android

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Intent
import android.service.quicksettings.Tile
import android.view.View
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import uniffi.yo.MessageKind
import uniffi.yo.ProductText
import uniffi.yo.SendTarget
import uniffi.yo.YoClient
import uniffi.yo.YoEvent
import unnamed.AccountRecovery
import unnamed.Friend
import unnamed.GlanceAppWidgetReceiver
import unnamed.ProductTexts

/** The home screen widgets and the Yo Back tile, as the host calls them, against the hub stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class WidgetsTest {
    private val context get() = RuntimeEnvironment.getApplication()
    private lateinit var controller: AccountRecovery

    @Before
    fun setUp() {
        controller = TestHub.controller()
    }

    /** Signs up; another user yos this account: their request row. */
    private fun requestFromOther(): Pair<YoClient, Friend> {
        val name = OtherPhone.freshName()
        runBlocking { controller.registerUsername(name, null) }
        val other = OtherPhone.signUp(OtherPhone.freshName())
        other.send(SendTarget.Contact(name), MessageKind.Yo)
        runBlocking {
            controller.processEvents(controller.client!!.sync(0u), controller.client, null)
            controller.syncContacts()
        }
        return other to controller.stateFlow.value.friends.single { it.user == other.userId() }
    }

    /** The user accepts the request of requestFromOther: that user is the last sender. */
    private fun yoFromOther(): Pair<YoClient, Friend> {
        val (other, request) = requestFromOther()
        runBlocking { controller.respondToRequest(request, true) }
        return other to controller.stateFlow.value.friends.single { it.user == other.userId() }
    }

    /** The host adds widget [id] of [receiver] and asks it to draw; the widget's cell. */
    private fun add(id: Int, receiver: GlanceAppWidgetReceiver): View {
        val info = AppWidgetProviderInfo()
        info.provider = ComponentName(context, receiver.javaClass)
        val widgets = shadowOf(AppWidgetManager.getInstance(context))
        widgets.addBoundWidget(id, info)
        receiver.onReceive(context, Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(id)))
        return widgets.getViewFor(id)!!.findViewById<View>(android.R.id.button1)!!
    }

    /** Waits until [other] has a yo from this account. */
    private fun awaitYoFrom(other: YoClient) {
        val me = controller.client!!.userId()
        val deadline = System.currentTimeMillis() + 15_000L
        var got = false
        while (!got && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            got = other.sync(0u).filterIsInstance<YoEvent.Message>().any { it.user == me }
            if (!got) Thread.sleep(50)
        }
        assertTrue(got)
    }

    /**
     * Clicks widget [id]'s cell and waits until [other] has a yo from this account, then until the
     * widget shows [label] again, its "sent" time over.
     */
    private fun clickAndReceive(id: Int, cell: View, other: YoClient, label: String) {
        cell.performClick()
        awaitYoFrom(other)
        val deadline = System.currentTimeMillis() + 15_000L
        val widgets = shadowOf(AppWidgetManager.getInstance(context))
        var shown: CharSequence? = null
        while (shown != label && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            // The widget is redrawn from the action's thread: a cell read mid-redraw may be missing.
            shown = widgets.getViewFor(id)?.findViewById<View>(android.R.id.button1)?.contentDescription
        }
        assertEquals(label, shown)
    }

    @Test
    fun yoBackWidgetYosBackTheLastSender() {
        val (other, friend) = yoFromOther()
        val cell = add(7, YoBackWidgetReceiver())
        assertEquals(friend.name, cell.contentDescription)
        clickAndReceive(7, cell, other, friend.name)
    }

    @Test
    fun yoFromWidgetYosTheSenderAndStaysAYoFromWidget() {
        val (other, friend) = yoFromOther()
        val cell = add(9, YoFromWidgetReceiver())
        assertEquals(friend.name, cell.contentDescription)
        clickAndReceive(9, cell, other, friend.name)
    }

    @Test
    fun friendWidgetYosItsFriend() {
        val (other, friend) = yoFromOther()
        context.getSharedPreferences("yo-widget", 0).edit()
            .putString("friends:8", "[\"${friend.key}\"]")
            .putString("account:8", controller.client!!.userId())
            .commit()
        val cell = add(8, YoWidgetReceiver())
        assertEquals(friend.name, cell.contentDescription)
        // A widget set up under another account shows none of its friends.
        context.getSharedPreferences("yo-widget", 0).edit()
            .putString("friends:10", "[\"${friend.key}\"]")
            .putString("account:10", other.userId())
            .commit()
        assertEquals(ProductTexts.text(ProductText.WIDGET_EMPTY), add(10, YoWidgetReceiver()).contentDescription)
        clickAndReceive(8, cell, other, friend.name)
    }

    @Test
    fun yoBackTileShowsTheLastSender() {
        val (_, friend) = yoFromOther()
        val tile = Robolectric.setupService(YoBackTile::class.java)
        tile.onStartListening()
        assertEquals(Tile.STATE_INACTIVE, tile.qsTile.state)
        assertEquals(friend.name, tile.qsTile.subtitle)
    }

    @Test
    fun yoBackTileClickOnTheLockScreenYosTheLastSenderBackOnceUnlocked() {
        val (other, _) = yoFromOther()
        val tile = Robolectric.setupService(YoBackTile::class.java)
        shadowOf(tile).setLocked(true)
        tile.onClick()
        assertFalse(tile.isLocked)
        awaitYoFrom(other)
    }

    @Test
    fun withNoAccountTheYoBackTileIsUnavailable() {
        val tile = Robolectric.setupService(YoBackTile::class.java)
        tile.onStartListening()
        assertEquals(Tile.STATE_UNAVAILABLE, tile.qsTile.state)
        assertEquals(ProductTexts.lookup(ProductText.NO_YO_BACK), tile.qsTile.subtitle)
    }

    /** A widget's or notification's send goes only from the account it was made for, to an accepted friend. */
    @Test
    fun aWidgetSendNeedsItsAccountAndAnAcceptedFriend() {
        val (other, request) = requestFromOther()
        val me = controller.client!!.userId()
        runBlocking {
            controller.sendFromWidget(request.key, me, false)
            controller.respondToRequest(request, true)
            controller.sendFromWidget(request.key, other.userId(), false)
            controller.sendFromWidget(request.key, me, false)
        }
        assertEquals(1, other.sync(0u).filterIsInstance<YoEvent.Message>().count { it.user == me })
    }
}
