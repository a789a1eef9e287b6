/*
 * Starts the app's connection foreground service after the device finishes booting or after this
 * app is updated, and ignores every other broadcast action.
 */
package app.jalvero.android;

import android.app.ForegroundServiceStartNotAllowedException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.ObjectsUtil;

/** Receives BOOT_COMPLETED and MY_PACKAGE_REPLACED to start YoConnectionService. */
public final class ConnectionReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        if (!ObjectsUtil.equal(intent.getAction(), Intent.ACTION_BOOT_COMPLETED) &&
            !ObjectsUtil.equal(intent.getAction(), Intent.ACTION_MY_PACKAGE_REPLACED)) return;
        try {
            // Newer platform versions can refuse a foreground-service start from the background,
            // and that refusal is swallowed so the receiver returns quietly without the service.
            context.startForegroundService(
                    new Intent(context, YoConnectionService.class));
        } catch (ForegroundServiceStartNotAllowedException ignored) {
        }
    }
}
