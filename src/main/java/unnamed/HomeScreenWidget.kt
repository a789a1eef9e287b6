package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.jalvero.android.WidgetBack
import app.jalvero.android.WidgetSend
import uniffi.yo.ProductText

/**
 * The app's home screen widgets, one kind per receiver: 0 Yo Back (the last sender), 1 the friends
 * who sent a Yo most recently, 2 the friends chosen in YoWidgetConfiguration, 3 the camera.
 * A friend just sent to (or the Yo Back while its send is shown) reads as sent.
 */
class HomeScreenWidget(
    val kind: Byte,
) : GlanceAppWidget() {
    override fun provideContent(
        context: Context,
        key: WidgetKey,
        size: SizeWrapper,
        root: GlanceNode,
    ) {
        val state = ThemeHolder.get(context).viewModel.state.value as AppState
        root.background = BACKGROUND
        when (kind.toInt()) {
            0 -> {
                val cell = root.add()
                cell.description = ProductTexts.text(ProductText.WIDGET_BACK_DESCRIPTION)
                val entry = TextImages.findActiveEntry(state)
                if (key in WidgetBack.inFlight.value) {
                    cell.text = ProductTexts.text(ProductText.SENT_YO)
                } else if (entry == null) {
                    cell.text = ProductTexts.text(ProductText.NO_YO_BACK)
                } else {
                    cell.text = TextImages.buildKey(entry)
                    cell.action = WidgetBack::class.java
                }
            }
            1 -> {
                // Newest sender first, as many as the width holds.
                val senders = TextImages.filterActive(state)
                    .map { it as Friend }
                    .filter { state.lastReceived.containsKey(it.key) }
                    .sortedByDescending { (state.lastReceived[it.key] as Number).toLong() }
                    .take(maxOf(1, (size.width() / CELL_DP).toInt()))
                friendCells(root, senders, state.username)
            }
            2 -> {
                val ids = TextImages.loadFriends((key as WidgetId).appWidgetId, context, state.username)
                val active = TextImages.filterActive(state).map { it as Friend }
                friendCells(root, ids.mapNotNull { id -> active.firstOrNull { it.key == id } }, state.username)
            }
            else -> {
                val cell = root.add()
                cell.text = CAMERA
                cell.activity = Intent(Intent.ACTION_VIEW, Uri.parse("yo://camera"))
                    .setPackage(context.packageName)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        }
    }

    private fun friendCells(
        root: GlanceNode,
        friends: List<Friend>,
        account: String?,
    ) {
        if (friends.isEmpty()) {
            root.add().text = ProductTexts.text(ProductText.WIDGET_EMPTY)
            return
        }
        val pending = PendingFriends.friends.value
        for (friend in friends) {
            val cell = root.add()
            cell.description = friend.displayName
            if (friend.key in pending) {
                cell.text = ProductTexts.text(ProductText.SENT)
            } else {
                cell.text = TextImages.buildKey(friend)
                cell.action = WidgetSend::class.java
                cell.params = mapOf(WidgetSend.FRIEND_KEY to friend.key, WidgetSend.ACCOUNT_KEY to account)
            }
        }
    }

    private companion object {
        const val BACKGROUND = 0xFF9B59B6.toInt()
        const val CELL_DP = 64f
        const val CAMERA = "\uD83D\uDCF7"
    }
}
