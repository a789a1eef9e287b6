/*
 * Stand-in for androidx.core's NotificationCompat.Action.Builder (not served).
 */
package unnamed;

import android.app.PendingIntent;

import java.util.ArrayList;

import androidx.core.graphics.drawable.IconCompat;

public final class ReplyActionBuilder {
    public final IconCompat icon;
    public final CharSequence title;
    public final PendingIntent intent;
    public ArrayList remoteInputs;
    /** As androidx starts it: generated replies allowed, no semantic action, shows UI. */
    public boolean allowGeneratedReplies = true;
    public int semanticAction;
    public boolean showsUserInterface = true;

    public ReplyActionBuilder(IconCompat icon, CharSequence title, PendingIntent intent) {
        this.icon = icon;
        this.title = title;
        this.intent = intent;
    }

    /**
     * androidx's build keeps data-only remote inputs apart from text ones; this stub keeps them
     * all in one list.
     */
    public NotificationAction build() {
        return new NotificationAction(icon, title, intent, remoteInputs == null ? null : new ArrayList(remoteInputs),
                allowGeneratedReplies, semanticAction, showsUserInterface);
    }
}
