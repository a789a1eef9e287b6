/* Stands for androidx.lifecycle's ViewModel store (not served): Guards = Preconditions and LegacySavedStateHandleController. */
package unnamed

object Guards {
    @JvmStatic
    fun checkArgument(condition: Boolean) {
        require(condition)
    }

    /** Ties a model found again to the owner's saved state. */
    @JvmStatic
    fun attachSavedState(model: ScopedModel, lifecycle: Any, registry: Any) {
        model.tags["androidx.lifecycle.savedstate.vm.tag"] = Pair(lifecycle, registry)
    }
}
