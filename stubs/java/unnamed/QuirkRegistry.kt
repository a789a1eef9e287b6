/*
 * Stands for CameraX core internals (not served): QuirkRegistry = DeviceQuirks / Quirks. The quirks found for this device; a plain
 * device reports none.
 */
package unnamed

class QuirkRegistry(private val found: List<Quirk>) {
    fun get(type: Class<*>): Quirk? = found.firstOrNull { type.isInstance(it) }

    fun find(type: Class<*>): Quirk? = get(type)

    fun lookup(type: Class<*>): Quirk? = get(type)

    companion object {
        @JvmField val quirks = QuirkRegistry(emptyList())

        @JvmStatic
        fun get(): QuirkRegistry = quirks

        @JvmStatic
        fun instance(): QuirkRegistry = quirks
    }
}
