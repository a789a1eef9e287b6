/* Stands for androidx.lifecycle's ViewModel store (not served): MutableExtras = MutableCreationExtras. */
package unnamed

class MutableExtras(initial: Extras) : Extras() {
    init {
        map.putAll(initial.map)
    }
}
