package unnamed

import android.content.Context
import android.os.Build

/** The note a report carries: the app's version and the device it runs on. */
class DiagnosticsInfo {
    fun collect(context: Context): String {
        val version = context.packageManager.getPackageInfo(context.packageName, 0).versionName
        return "Yo $version, ${Build.MANUFACTURER} ${Build.MODEL}, Android ${Build.VERSION.RELEASE}"
    }

    companion object {
        @JvmField
        val CURRENT = DiagnosticsInfo()
    }
}
