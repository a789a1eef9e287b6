package unnamed

import android.content.Context
import kotlin.reflect.KClass

/**
 * MainActivity's lazy view model (androidx's ViewModelLazy): on first use, the model of [viewModelClass] kept in the
 * store, made by the factory if the store has none. The graph keeps its share delivery under the same name
 * ([context], [database], [mutex], [clientHolder], [lock]), and the composer its node [counter].
 */
class ShareRepository : Lazy<Any> {
    @JvmField
    var viewModelClass: KClass<*>? = null

    @JvmField
    var storeProducer: Function0<*>? = null

    @JvmField
    var factoryProducer: Function0<*>? = null

    @JvmField
    var extrasProducer: Function0<*>? = null

    private var cached: Any? = null

    override val value: Any
        get() = cached ?: run {
            val modelClass = viewModelClass!!
            val store = storeProducer!!() as ModelStore
            val key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + modelClass.java.canonicalName
            synchronized(store) {
                store.map.getOrPut(key) { (factoryProducer!!() as ModelFactory).create(modelClass, extrasProducer!!() as Extras) }
            }.also { cached = it }
        }

    override fun isInitialized() = cached != null

    @JvmField
    var context: Context? = null

    @JvmField
    var database: Any? = null

    @JvmField
    var mutex: Any? = null

    @JvmField
    var clientHolder: Any? = null

    @JvmField
    var lock: Any? = null

    @JvmField
    var counter: Any? = null
}
