package unnamed

import android.content.Context

/** A task [AccountRecovery.execute] runs with the model; kind 10: the problem banner's retry (every yo left unsent is sent again). */
class ContextTask(val context: Context, val continuation: Any?, val kind: Byte) {
    fun run(model: AccountRecovery) = model.retryNow()
}
