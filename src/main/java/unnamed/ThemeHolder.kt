package unnamed

import android.content.Context
import app.jalvero.android.YoApplication

/** Reaches the app-wide controller, which YoApplication.graph builds on first use. */
object ThemeHolder {
    @JvmStatic
    fun get(context: Context): AccountRecovery = (context.applicationContext as YoApplication).graph.value as AccountRecovery

    @JvmStatic
    fun create(context: Context): AccountRecovery = get(context)
}
