/*
 * Handles a widget send action. It reads a required friend username and an optional account JSON
 * from the input params, renders, and adds the username to the shared pending friends. It then
 * refreshes, waits the configured sent-display time, and finally removes the username and
 * refreshes again.
 */
package app.jalvero.android

import android.content.Context
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import uniffi.yo.productDisplayTiming
import unnamed.PendingFriends
import unnamed.WidgetAction
import unnamed.WidgetInput
import unnamed.WidgetKey
import unnamed.WidgetParamKey
import unnamed.WidgetRefresher
import unnamed.WidgetRenderer

internal class WidgetSend : WidgetAction {
    override suspend fun perform(
        context: Context,
        key: WidgetKey,
        input: WidgetInput,
    ) {
        // A missing or null friend param ends the action before anything is rendered or marked
        // pending.
        val username = input.params[FRIEND_KEY] as String? ?: return
        val accountJson = input.params[ACCOUNT_KEY] as String?
        WidgetRenderer.render(context, username, accountJson, 112)
        PendingFriends.friends.value = PendingFriends.friends.value + username
        try {
            WidgetRefresher(2).refresh(context, key)
            delay(productDisplayTiming().widgetSentSecs.toLong() * 1_000L)
        } finally {
            // NonCancellable lets the removal and refresh finish even when cancellation arrives
            // during the delay, so the username doesn't stay pending.
            withContext(NonCancellable) {
                PendingFriends.friends.value = PendingFriends.friends.value - username
                WidgetRefresher(2).refresh(context, key)
            }
        }
    }

    internal companion object {
        /**
         * Names of the input params that perform reads.
         */
        val FRIEND_KEY = WidgetParamKey("friend")

        val ACCOUNT_KEY = WidgetParamKey("account")
    }
}
