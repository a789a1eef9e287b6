package unnamed

import kotlinx.coroutines.CompletableDeferred
import uniffi.yo.YoDevice

/** Asks which of [devices] to replace when the account is at its device limit; the answer completes [choice]. */
class DeviceLimitPrompt(val devices: List<YoDevice>, val choice: CompletableDeferred<kotlin.UByte?>)

/** The user declined to replace a device, so registration stops. */
class DeviceLimitCancelledException : Exception()
