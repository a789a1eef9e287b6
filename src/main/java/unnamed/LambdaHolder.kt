package unnamed

import android.app.Activity
import android.app.Application
import java.util.WeakHashMap

/**
 * The producers MainActivity hands its lazy view model (androidx.activity's viewModels()): kind 0 the factory, which
 * makes a view model from the activity's Application; kind 1 the activity's view-model store; kind 2 the creation extras.
 */
class LambdaHolder(private val kind: Byte) : () -> Any {
    @JvmField
    var activity: Activity? = null

    override fun invoke(): Any {
        val activity = activity!!
        return when (kind.toInt()) {
            0 -> ApplicationModelFactory(activity.application)
            1 -> synchronized(stores) { stores.getOrPut(activity) { ModelStore() } }
            else -> Extras()
        }
    }

    private class ApplicationModelFactory(private val application: Application) : ModelFactory {
        override fun create(modelClass: Class<*>): ScopedModel =
            modelClass.getConstructor(Application::class.java).newInstance(application) as ScopedModel
    }

    private companion object {
        val stores = WeakHashMap<Activity, ModelStore>()
    }
}
