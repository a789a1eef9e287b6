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
 * Every label is TextImages' label image; a friend just sent to (or the Yo Back while its send is
 * shown) reads as sent.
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
        val controller = ThemeHolder.get(context)
        val state = controller.viewModel.state.value as AppState
        // The account a friend widget belongs to is the signed-in user's id.
        val account = controller.client?.userId()
        root.background = TextImages.observeWidgetState().background()
        when (kind.toInt()) {
            0 -> {
                val entry = TextImages.findActiveEntry(state)
                val text = when {
                    key in WidgetBack.inFlight.value -> ProductTexts.text(ProductText.SENT_YO)
                    entry == null -> ProductTexts.text(ProductText.NO_YO_BACK)
                    else -> TextImages.buildKey(entry)
                }
                val cell = label(context, root, text, size.width(), size.height())
                if (entry != null && key !in WidgetBack.inFlight.value) cell.action = WidgetBack::class.java
            }
            1 -> {
                // Newest sender first, as many as the width holds.
                val senders = TextImages.filterActive(state)
                    .map { it as Friend }
                    .filter { state.lastReceived.containsKey(it.key) }
                    .sortedByDescending { (state.lastReceived[it.key] as Number).toLong() }
                    .take(maxOf(1, (size.width() / CELL_DP).toInt()))
                friendCells(context, root, senders, account, size)
            }
            2 -> {
                val ids = TextImages.loadFriends((key as WidgetId).appWidgetId, context, account)
                val active = TextImages.filterActive(state).map { it as Friend }
                friendCells(context, root, ids.mapNotNull { id -> active.firstOrNull { it.key == id } }, account, size)
            }
            else -> {
                val cell = label(context, root, CAMERA, size.width(), size.height())
                cell.activity = Intent(Intent.ACTION_VIEW, Uri.parse("yo://camera"))
                    .setPackage(context.packageName)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        }
    }

    private fun friendCells(
        context: Context,
        root: GlanceNode,
        friends: List<Friend>,
        account: String?,
        size: SizeWrapper,
    ) {
        if (friends.isEmpty()) {
            label(context, root, ProductTexts.text(ProductText.WIDGET_EMPTY), size.width(), size.height())
            return
        }
        val pending = PendingFriends.friends.value
        for (friend in friends) {
            val sent = friend.key in pending
            val text = if (sent) ProductTexts.text(ProductText.SENT) else TextImages.buildKey(friend)
            val cell = label(context, root, text, size.width() / friends.size, size.height())
            if (!sent) {
                cell.action = WidgetSend::class.java
                cell.params = mapOf(WidgetSend.FRIEND_KEY to friend.key, WidgetSend.ACCOUNT_KEY to account)
            }
        }
    }

    /** Composes TextImages' label image into root and hands back the cell it made. */
    private fun label(
        context: Context,
        root: GlanceNode,
        text: String,
        width: Float,
        height: Float,
    ): GlanceNode {
        val content: (Any?, Any?) -> Unit = { composer, _ ->
            TextImages.drawLabelImage(context, text, LABEL_SP, width, height, composer as Composer, 0)
        }
        UiComposer(content).compose()
        return root.children.last()
    }

    private companion object {
        const val CELL_DP = 64f
        const val LABEL_SP = 22f
        const val CAMERA = "\uD83D\uDCF7"
    }
}
