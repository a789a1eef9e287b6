package unnamed

import android.view.View
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update
import uniffi.yo.YoNameField
import uniffi.yo.YoSignUp

/**
 * Acts on the name field's sign-up answer (NameSubmitAction): GO registers the typed name
 * ([text]) with the field's attestation, [submitting] set meanwhile and a failure shown as the
 * state's error; WAIT keeps the field's pending state (the running check decides, and the card
 * submits again on GO); SHAKE shows the field's phase with a reject haptic (ShareCoroutine 7).
 */
fun submit(
    handler: Any?, view: View, scope: cp0, controller: Any?, recovery: AccountRecovery, nameState: t23,
    text: t23, options: Any?, submitting: t23, field: YoNameField, phaseState: t23, signUp: YoSignUp,
) {
    when (signUp) {
        YoSignUp.GO -> {
            submitting.value = true
            // Registration reaches the hub, so it runs off the main thread, in the controller's scope: the
            // name card's own scope ends as the set name turns the screen to the home list.
            recovery.sendAction {
                try {
                    recovery.registerUsername((text.value as String).trim(), field.attestation())
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    recovery.stateFlow.update { it.copy(error = e.message) }
                } finally {
                    submitting.value = false
                }
            }
        }
        YoSignUp.WAIT -> nameState.value = field.state()
        YoSignUp.SHAKE -> {
            phaseState.value = field.state().phase
            view.performHapticFeedback(17)
        }
    }
}
