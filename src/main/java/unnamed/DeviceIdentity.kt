package unnamed

import android.content.Context
import uniffi.yo.YoKt

/**
 * The install id that names this device to the hub's help and diagnostics endpoints: the same id,
 * under the same vault key, that MediaHelper's install-id case keeps ("install-id", UTF-8). Its
 * monitor orders reads, the first creation and clearing.
 */
class DeviceIdentity private constructor() {
    /** The id, created and stored on first use. */
    @Synchronized
    fun id(context: Context): String {
        installId(context)?.let { return it }
        val created = YoKt.newInstallId()
        SecureStore(context).put(KEY, created.toByteArray(Charsets.UTF_8))
        return created
    }

    /** The id if one was made, else null. */
    @Synchronized
    fun installId(context: Context): String? = SecureStore(context).get(KEY)?.let { String(it, Charsets.UTF_8) }

    /** Forgets the id (when crash reports are turned off). */
    @Synchronized
    fun clear(context: Context) = SecureStore(context).remove(KEY)

    companion object {
        const val KEY = "install-id"

        @JvmField
        val INSTANCE = DeviceIdentity()
    }
}
