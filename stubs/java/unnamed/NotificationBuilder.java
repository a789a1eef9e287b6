/*
 * Stand-in for androidx.core's NotificationCompat.Builder (not served): the notification's parts as
 * fields; build() hands them to the platform's Notification.Builder.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;

public final class NotificationBuilder {
    /** Longest text a notification keeps, as androidx cuts it. */
    public static final int MAX_CHARSEQUENCE_LENGTH = 5 * 1024;

    public final Context context;
    public final String channelId;
    /** Holds the small icon (icon) and the flags set with setFlag. */
    public final Notification notification = new Notification();
    public CharSequence contentText;
    public String category;
    public PendingIntent contentIntent;
    public int number;
    public String group;
    public boolean groupSummary;
    public int groupAlertBehavior;
    public Bundle extras;
    public NotificationStyle style;
    public final ArrayList actions = new ArrayList();
    public String shortcutId;
    public LocusKey locusId;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    public static CharSequence limitText(CharSequence text) {
        if (text == null || text.length() <= MAX_CHARSEQUENCE_LENGTH) {
            return text;
        }
        return text.subSequence(0, MAX_CHARSEQUENCE_LENGTH);
    }

    public void setFlag(int flag) {
        notification.flags |= flag;
    }

    public void setStyle(NotificationStyle style) {
        this.style = style;
        if (style != null && style.builder != this) {
            style.builder = this;
        }
    }

    public Notification build() {
        // Only the fields this stub holds reach the platform builder; androidx's Builder also
        // passes the content title, timestamp, priority, colour and many more parts, which this
        // stub has no fields for.
        Notification.Builder platform = new Notification.Builder(context, channelId)
                .setSmallIcon(notification.icon)
                .setContentText(contentText)
                .setCategory(category)
                .setContentIntent(contentIntent)
                .setNumber(number)
                .setGroup(group)
                .setGroupSummary(groupSummary)
                .setGroupAlertBehavior(groupAlertBehavior)
                .setShortcutId(shortcutId)
                .setLocusId(locusId == null ? null : locusId.toLocusId())
                .setAutoCancel((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0)
                .setOnlyAlertOnce((notification.flags & Notification.FLAG_ONLY_ALERT_ONCE) != 0);
        if (extras != null) {
            platform.addExtras(extras);
        }
        for (Object action : actions) {
            platform.addAction(((NotificationAction) action).toAction());
        }
        if (style != null) {
            style.apply(platform);
        }
        Notification built = platform.build();
        built.flags |= notification.flags;
        return built;
    }
}
