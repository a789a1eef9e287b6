/*
 * Stand-in for androidx.core's NotificationCompat.MessagingStyle (not served): the conversation a
 * notification shows, its user, title and messages; read back from a posted notification's extras.
 */
package unnamed;

import android.app.Notification;
import android.app.Person;
import android.os.Bundle;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ProjectionMap extends NotificationStyle {
    public ArrayList messages = new ArrayList();
    public ArrayList historicMessages = new ArrayList();
    public PersonInfo user;
    public CharSequence conversationTitle;
    public Boolean groupConversation;

    public ProjectionMap() {
    }

    /** The int is not read. */
    public ProjectionMap(int unused) {
    }

    @Override
    public void restoreFromExtras(Bundle extras) {
        // Unlike androidx, which also reads historic messages back from the extras, this stub
        // reloads only messages and leaves historicMessages as it was.
        messages.clear();
        Person person = extras.getParcelable(Notification.EXTRA_MESSAGING_PERSON, Person.class);
        if (person != null) {
            user = PersonInfo.from(person);
        }
        conversationTitle = extras.getCharSequence(Notification.EXTRA_CONVERSATION_TITLE);
        if (extras.containsKey(Notification.EXTRA_IS_GROUP_CONVERSATION)) {
            groupConversation = extras.getBoolean(Notification.EXTRA_IS_GROUP_CONVERSATION);
        }
        Parcelable[] stored = extras.getParcelableArray(Notification.EXTRA_MESSAGES, Parcelable.class);
        if (stored == null) {
            return;
        }
        for (Parcelable item : stored) {
            // androidx drops a message bundle that lacks either "text" or "time"; here only "text"
            // is required, and a missing time reads as 0.
            if (!(item instanceof Bundle bundle) || !bundle.containsKey("text")) {
                continue;
            }
            Person sender = bundle.getParcelable("sender_person", Person.class);
            messages.add(new MessageModel(bundle.getCharSequence("text"), bundle.getLong("time"),
                    sender == null ? null : PersonInfo.from(sender)));
        }
    }

    @Override
    public void apply(Notification.Builder platform) {
        Notification.MessagingStyle style = new Notification.MessagingStyle(user.toPerson());
        style.setConversationTitle(conversationTitle);
        if (groupConversation != null) {
            style.setGroupConversation(groupConversation);
        }
        for (Object message : historicMessages) {
            style.addHistoricMessage(((MessageModel) message).toMessage());
        }
        for (Object message : messages) {
            style.addMessage(((MessageModel) message).toMessage());
        }
        platform.setStyle(style);
    }
}
