package unnamed

import android.content.Context

/**
 * The install id that names this device to the hub's help and diagnostics endpoints. MediaHelper
 * keeps it in the vault; every caller goes through this one instance, whose monitor orders them.
 */
class DeviceIdentity private constructor() {
    private val store = MediaHelper(0)

    /** The id, created and stored on first use. */
    fun id(context: Context): String = store.getOrCreateInstallId(context)

    /** The id if one was made, else null. */
    fun installId(context: Context): String? = store.readInstallId(context)

    /** Forgets the id (when crash reports are turned off). */
    fun clear(context: Context) = store.clearInstallId(context)

    companion object {
        @JvmField
        val INSTANCE = DeviceIdentity()
    }
}
