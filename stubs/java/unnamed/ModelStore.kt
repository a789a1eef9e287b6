/* Stands for androidx.lifecycle's ViewModel store (not served): ModelStore = ViewModelStore. */
package unnamed

class ModelStore {
    @JvmField val map = HashMap<String, ScopedModel>()
}
