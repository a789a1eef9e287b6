/*
 * Stand-in for androidx.core's NotificationCompat.MessagingStyle.Message (not served): one message
 * of a conversation notification.
 */
package unnamed;

import android.app.Notification;

public final class MessageModel {
    public final CharSequence text;
    public final long time;
    public final PersonInfo sender;

    public MessageModel(CharSequence text, long time, PersonInfo sender) {
        this.text = text;
        this.time = time;
        this.sender = sender;
    }

    /**
     * Sets no data MIME type, URI or extras, unlike androidx's Message.
     */
    public Notification.MessagingStyle.Message toMessage() {
        return new Notification.MessagingStyle.Message(text, time, sender == null ? null : sender.toPerson());
    }
}
