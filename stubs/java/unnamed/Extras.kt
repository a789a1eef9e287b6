/* Stands for androidx.lifecycle's ViewModel store (not served): Extras = CreationExtras. */
package unnamed

open class Extras {
    @JvmField val map: MutableMap<Any, Any?> = LinkedHashMap()
}
