/*
 * Stand-in for androidx.core's NotificationCompat.Style (not served): a style a NotificationBuilder
 * applies as the platform's style when it builds, and reads back from a posted notification's extras.
 */
package unnamed;

import android.app.Notification;
import android.os.Bundle;

public abstract class NotificationStyle {
    public NotificationBuilder builder;

    /** Takes what the style put into a notification's extras; what the style does not keep is ignored. */
    public void restoreFromExtras(Bundle extras) {
    }

    /** Sets the platform style on the platform builder; a style with nothing to show sets none. */
    public void apply(Notification.Builder platform) {
    }
}
