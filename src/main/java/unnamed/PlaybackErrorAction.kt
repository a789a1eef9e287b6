package unnamed

import android.content.res.Resources
import app.jalvero.android.floss.R
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.update

/**
 * The viewer's failure text, shown as the controller's error: kind 0 when an item could not be
 * opened (its bytes did not load), kind 1 when the player reported an error (MediaErrorListener).
 */
class PlaybackErrorAction(
    @JvmField val resources: Resources,
    completion: Continuation<Any?>?,
    @JvmField val kind: Byte,
) : suspend (AccountRecovery) -> Unit {
    override suspend fun invoke(owner: AccountRecovery) {
        val text = resources.getString(R.string.ui_couldn_t_open_this_photo_or_video)
        owner.stateFlow.update { it.copy(error = text) }
    }
}
