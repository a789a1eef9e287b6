/*
 * Stands for androidx.lifecycle's ViewModel store pieces (not served) that AppDiagnosticsManager's
 * obtainModel reaches: ViewModel (ScopedModel), ViewModelStore (ModelStore), ViewModelProvider.Factory
 * (ModelFactory; RequeryFactory for the saved-state one), CreationExtras (Extras, MutableExtras), the
 * view-model key (HandlerHolder.MODEL_KEY) and the saved-state hook (Guards).
 */
package unnamed

import kotlin.reflect.KClass

open class ScopedModel {
    @JvmField val tags = HashMap<String, Any?>()
    @JvmField var cleared = false

    open fun onCleared() {}

    fun clear() {
        cleared = true
        onCleared()
    }
}

class ModelStore {
    @JvmField val map = HashMap<String, ScopedModel>()
}

open class Extras {
    @JvmField val map: MutableMap<Any, Any?> = LinkedHashMap()
}

class MutableExtras(initial: Extras) : Extras() {
    init {
        map.putAll(initial.map)
    }
}

interface ModelFactory {
    fun create(modelClass: Class<*>): ScopedModel =
        throw UnsupportedOperationException("Factory.create(String) is unsupported.  This Factory requires `CreationExtras` to be passed into `create` method.")

    fun create(modelClass: Class<*>, extras: Extras): ScopedModel = create(modelClass)

    fun create(modelClass: KClass<*>, extras: Extras): ScopedModel = create(modelClass.java, extras)
}

/** A factory whose models keep saved state: registry and lifecycle are set while the owner is alive. */
open class RequeryFactory : ModelFactory {
    @JvmField var savedStateRegistry: Any? = null
    @JvmField var lifecycle: Any? = null
}

/** A lock only (the view-model provider synchronises on it). */
interface Marker

class HandlerHolder(@JvmField val handler: Any?) {
    companion object {
        /** The CreationExtras key under which the model's key travels. */
        @JvmField val MODEL_KEY = Any()
    }
}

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
