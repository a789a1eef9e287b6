/* Stands for androidx.lifecycle's ViewModel store (not served): ModelFactory = ViewModelProvider.Factory. */
package unnamed

import kotlin.reflect.KClass

interface ModelFactory {
    fun create(modelClass: Class<*>): ScopedModel =
        throw UnsupportedOperationException("Factory.create(String) is unsupported.  This Factory requires `CreationExtras` to be passed into `create` method.")

    fun create(modelClass: Class<*>, extras: Extras): ScopedModel = create(modelClass)

    fun create(modelClass: KClass<*>, extras: Extras): ScopedModel = create(modelClass.java, extras)
}
