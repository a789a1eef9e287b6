package unnamed

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import uniffi.yo.YoKt
import uniffi.yo.YoLinkRequest
import uniffi.yo.YoLinked

/**
 * The model of "link this phone to an existing account" (yoLinkPollCoroutine runs it): asks the hub
 * for a link request, waits for the old phone's answer, and signs in with it through the controller.
 */
class PollViewModel(val context: Context, private val controller: AccountRecovery) {
    /** Whether this hub offers linking; a 404 to the first request says it does not. */
    class Settings {
        @Volatile
        var linkSupported = true
    }

    val settings = Settings()

    /** The pending request, or null when none is shown. */
    val state = MutableStateFlow<ExpiredState?>(null)

    /** The last message for the user, or null. */
    val message = MutableStateFlow<String?>(null)

    /** The answer once the old phone approved the request. */
    @Volatile
    var linked: YoLinked? = null

    fun requestLink(): YoLinkRequest {
        // Linking signs in, so it is refused while an account is open.
        check(controller.client == null)
        return YoKt.linkStart(controller.serverConfig)
    }

    /** Waits at the hub up to [POLL_SECS] for the answer; null when none came yet. */
    fun pollLink(request: YoLinkRequest): YoLinked? = YoKt.linkWait_aPcrCvc(controller.serverConfig, request, POLL_SECS)

    fun setState(value: ExpiredState?) {
        state.value = value
    }

    suspend fun completeLink() {
        controller.linkAccount(checkNotNull(linked))
        state.value = null
    }

    fun expire() {
        state.value = null
    }

    companion object {
        const val POLL_SECS = 25L
    }
}
