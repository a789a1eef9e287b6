/*
 * Handles a widget back action. Once theme settings have loaded and an active entry exists, it
 * renders and marks the widget key in the shared inFlight map. It then refreshes, keeps the mark
 * for the configured sent-display time, clears it and refreshes again. Each run tags its entry
 * with a fresh token, so overlapping runs on one key can't clear each other's mark.
 */
package app.jalvero.android

import android.content.Context
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import uniffi.yo.productDisplayTiming
import unnamed.ThemeHolder
import unnamed.TextImages
import unnamed.WidgetAction
import unnamed.WidgetInput
import unnamed.WidgetKey
import unnamed.WidgetRefresher
import unnamed.WidgetRenderer

internal class WidgetBack : WidgetAction {
    override suspend fun perform(
        context: Context,
        key: WidgetKey,
        input: WidgetInput,
    ) {
        val theme = ThemeHolder.get(context)
        // Suspends until a settings value reports isLoaded and ignores later emissions.
        val state = theme.settings.first { it.isLoaded }
        // With no active entry the action does nothing, not even a render.
        TextImages.findActiveEntry(state) ?: return
        val delays = YoWork.backoffDelays
        WidgetRenderer.render(context, null, null, 60)
        // Token identifies this run so that only its own entry gets cleared later.
        val token = Any()
        inFlight.update { current ->
            if (current.isEmpty()) mapOf(key to token) else current + (key to token)
        }
        try {
            WidgetRefresher(0).refresh(context, key)
            // Seconds are converted to milliseconds in Long; for example, 3 becomes 3000.
            delay(productDisplayTiming().widgetSentSecs.toLong() * 1_000L)
        } finally {
            // The release runs even when the refresh or the delay throws or is cancelled.
            releaseInFlight(context, key, token)
        }
    }

    private suspend fun releaseInFlight(
        context: Context,
        key: WidgetKey,
        token: Any,
    ) {
        inFlight.update { current ->
            if (current[key] !== token) {
                current
            } else {
                current - key
            }
        }
        // Refreshes after the map update so the widget sees the cleared state.
        WidgetRefresher(0).refresh(context, key)
    }

    companion object {
        val inFlight = MutableStateFlow<Map<WidgetKey, Any>>(emptyMap())
    }
}
