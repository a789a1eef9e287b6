/* Stands for NotificationManagerCompat (not served) as WorkManager's reset uses it: removes the app's notifications. */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;

public final class NotificationCanceller {
    private final NotificationManager manager;

    private NotificationCanceller(NotificationManager manager) {
        this.manager = manager;
    }

    public static NotificationCanceller from(Context context) {
        return new NotificationCanceller(context.getSystemService(NotificationManager.class));
    }

    public void cancelAll() {
        manager.cancelAll();
    }
}
