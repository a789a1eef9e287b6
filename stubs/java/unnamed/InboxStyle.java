/*
 * Stand-in for androidx.core's NotificationCompat.InboxStyle (kind 1) and BigTextStyle (kind 0),
 * not served: lines (or one big text) shown when the notification is expanded.
 */
package unnamed;

import android.app.Notification;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;

public final class InboxStyle extends NotificationStyle {
    public final byte kind;
    public final ArrayList<CharSequence> lines = new ArrayList<>();
    public CharSequence bigText;

    public InboxStyle(byte kind) {
        this.kind = kind;
    }

    /**
     * Only the lines or the big text are restored and applied here; androidx also carries the big
     * content title and summary text.
     */
    @Override
    public void restoreFromExtras(Bundle extras) {
        if (kind == 0) {
            bigText = extras.getCharSequence(Notification.EXTRA_BIG_TEXT);
            return;
        }
        lines.clear();
        CharSequence[] stored = extras.getCharSequenceArray(Notification.EXTRA_TEXT_LINES);
        if (stored != null) {
            Collections.addAll(lines, stored);
        }
    }

    @Override
    public void apply(Notification.Builder platform) {
        if (kind == 0) {
            platform.setStyle(new Notification.BigTextStyle().bigText(bigText));
            return;
        }
        Notification.InboxStyle style = new Notification.InboxStyle();
        for (CharSequence line : lines) {
            style.addLine(line);
        }
        platform.setStyle(style);
    }
}
