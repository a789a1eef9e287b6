/* Stands for androidx.lifecycle's ViewModel store (not served): ScopedModel = ViewModel. */
package unnamed

open class ScopedModel {
    @JvmField val tags = HashMap<String, Any?>()
    @JvmField var cleared = false

    open fun onCleared() {}

    fun clear() {
        cleared = true
        onCleared()
    }
}
