/*
 * Stand-in for androidx.core's NotificationCompat.Action (not served): a button of a notification,
 * with the inputs it asks for, turned into the platform's Notification.Action.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.os.Bundle;

import java.util.ArrayList;

import androidx.core.graphics.drawable.IconCompat;

public final class NotificationAction {
    /** The extra androidx keeps showsUserInterface in. */
    public static final String EXTRA_SHOWS_USER_INTERFACE = "android.support.action.showsUserInterface";

    public final IconCompat icon;
    public final CharSequence title;
    public final PendingIntent intent;
    public final ArrayList remoteInputs;
    public final boolean allowGeneratedReplies;
    public final int semanticAction;
    public final boolean showsUserInterface;

    public NotificationAction(IconCompat icon, CharSequence title, PendingIntent intent, ArrayList remoteInputs,
            boolean allowGeneratedReplies, int semanticAction, boolean showsUserInterface) {
        this.icon = icon;
        this.title = title;
        this.intent = intent;
        this.remoteInputs = remoteInputs;
        this.allowGeneratedReplies = allowGeneratedReplies;
        this.semanticAction = semanticAction;
        this.showsUserInterface = showsUserInterface;
    }

    public Notification.Action toAction() {
        Bundle extras = new Bundle();
        extras.putBoolean(EXTRA_SHOWS_USER_INTERFACE, showsUserInterface);
        // This stub's action carries no contextual or authentication-required flag, both of which
        // androidx's NotificationCompat.Action keeps, so neither can reach the platform action
        // built here.
        Notification.Action.Builder builder = new Notification.Action.Builder(icon == null ? null : icon.icon, title, intent)
                .setAllowGeneratedReplies(allowGeneratedReplies)
                .setSemanticAction(semanticAction)
                .addExtras(extras);
        if (remoteInputs != null) {
            for (Object input : remoteInputs) {
                builder.addRemoteInput(((ReplyInput) input).toRemoteInput());
            }
        }
        return builder.build();
    }
}
