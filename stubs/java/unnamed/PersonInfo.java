/*
 * Stand-in for androidx.core's Person (not served): a person of a conversation, turned into the
 * platform android.app.Person for notifications and shortcuts.
 */
package unnamed;

import android.app.Person;

import androidx.core.graphics.drawable.IconCompat;

public final class PersonInfo {
    public CharSequence name;
    public IconCompat icon;
    public String uri;
    public String key;
    public boolean bot;
    public boolean important;

    public Person toPerson() {
        return new Person.Builder().setName(name).setIcon(icon == null ? null : icon.icon).setUri(uri).setKey(key)
                .setBot(bot).setImportant(important).build();
    }

    public static PersonInfo from(Person person) {
        PersonInfo info = new PersonInfo();
        info.name = person.getName();
        info.icon = person.getIcon() == null ? null : IconCompat.createWithIcon(person.getIcon());
        info.uri = person.getUri();
        info.key = person.getKey();
        info.bot = person.isBot();
        info.important = person.isImportant();
        return info;
    }
}
