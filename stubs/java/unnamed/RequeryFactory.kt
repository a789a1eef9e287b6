/*
 * Stands for androidx.lifecycle's ViewModel store (not served): RequeryFactory = SavedStateViewModelFactory. A factory whose models keep
 * saved state: registry and lifecycle are set while the owner is alive.
 */
package unnamed

open class RequeryFactory : ModelFactory {
    @JvmField var savedStateRegistry: Any? = null
    @JvmField var lifecycle: Any? = null
}
