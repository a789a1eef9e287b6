/*
 * Foreground service that keeps the app's connection running. onCreate sets up a silent,
 * low-importance channel and posts an ongoing notification. Each start command launches connection
 * work in a main-thread scope, and destruction cancels that scope and clears the app-wide paused
 * state.
 */
package app.jalvero.android;

import android.app.ForegroundServiceStartNotAllowedException;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.IBinder;

import app.jalvero.android.floss.R;

import unnamed.ConnectionStarter;
import unnamed.CoroutineLauncher;
import unnamed.CoroutineScope2;
import unnamed.CoroutineUtils;
import unnamed.DispatcherHolder;
import unnamed.MainDispatcher;
import unnamed.SchedulerDispatcher;
import unnamed.SignOutIcon;
import unnamed.SizeModifier;
import unnamed.ThemeHolder;
import kotlinx.coroutines.Job;
import kotlin.coroutines.CoroutineContext;

/** Foreground service that keeps the app's connection running. */
public final class YoConnectionService extends Service {
    /**
     * The scope runs on the main dispatcher with its own Job and is cancelled in onDestroy, so
     * work it launched stops along with the service.
     */
    public final CoroutineScope2 scope;

    public YoConnectionService() {
        Job job = SignOutIcon.create();
        SchedulerDispatcher defaultDispatcher = DispatcherHolder.DEFAULT;
        CoroutineContext context = SizeModifier.plus(job, MainDispatcher.main);
        scope = new CoroutineScope2(context);
    }

    @Override
    public final IBinder onBind(Intent intent) {
        // Binding is not supported, so clients can only start this service.
        return null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // The channel is created on every onCreate; creating it again with the same id does not
        // reset what the user set for it.
        NotificationChannel channel = new NotificationChannel("connection",
                getString(R.string.connection_channel), NotificationManager.IMPORTANCE_LOW);
        // No sound and no badge, so the persistent notification stays quiet.
        channel.setSound(null, null);
        channel.setShowBadge(false);
        getSystemService(NotificationManager.class).createNotificationChannel(channel);
        Intent intent = new Intent(this, MainActivity.class);
        // Tapping the notification opens the main activity.
        PendingIntent pi = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_IMMUTABLE);
        Notification tell = new Notification.Builder(this, channel.getId())
                .setSmallIcon(R.drawable.ic_yo_monochrome)
                .setContentTitle(getString(R.string.connection_channel))
                .setContentText(getString(R.string.connection_notification))
                .setContentIntent(pi)
                .setOngoing(true)
                .build();
        try {
            startForeground(2, tell, ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE);
        } catch (ForegroundServiceStartNotAllowedException ignored) {
            // If the platform refuses the foreground start, the service stops itself instead of
            // running without its notification.
            stopSelf();
        }
    }

    @Override
    public final void onDestroy() {
        // The scope is cancelled before super.onDestroy, and the app-wide paused state is then
        // cleared.
        CoroutineUtils.cancel(scope, null);
        ThemeHolder.get(this).setPaused(false);
        super.onDestroy();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // Every start command launches a new ConnectionStarter that carries its startId.
        CoroutineLauncher.launch(scope, null, null,
                new ConnectionStarter(this, startId, null, (byte) 1), 3);
        // START_STICKY asks the system to recreate the service after it is killed, and the restart
        // may come with a null intent.
        return START_STICKY;
    }
}
