/* Stands for androidx.lifecycle's ViewModel store (not served): HandlerHolder = a handler holder and the view-model key. */
package unnamed

class HandlerHolder(@JvmField val handler: Any?) {
    companion object {
        /** The CreationExtras key under which the model's key travels. */
        @JvmField val MODEL_KEY = Any()
    }
}
