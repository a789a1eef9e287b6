/*
 * Stand-in for androidx.core's ShortcutInfoCompat (not served): a launcher/conversation shortcut's
 * parts as fields, turned into the platform's ShortcutInfo and read back from it.
 */
package unnamed;

import android.app.Person;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;

import java.util.Set;

import androidx.core.graphics.drawable.IconCompat;

public final class ShortcutSpec {
    public Context context;
    public String id;
    public CharSequence shortLabel;
    public CharSequence longLabel;
    public IconCompat icon;
    public PersonInfo[] persons;
    public boolean longLived;
    public LocusKey locusId;
    public Set categories;
    public int rank;
    public Intent[] intents;

    /**
     * Unlike ShortcutInfoCompat, which sets persons, long-lived state and the locus id on the
     * platform builder only from API 29 on, this stub sets them at every API level.
     */
    public ShortcutInfo toShortcutInfo() {
        ShortcutInfo.Builder builder = new ShortcutInfo.Builder(context, id).setShortLabel(shortLabel)
                .setIntents(intents).setRank(rank).setLongLived(longLived);
        if (longLabel != null) builder.setLongLabel(longLabel);
        if (icon != null) builder.setIcon(icon.icon);
        if (locusId != null) builder.setLocusId(locusId.toLocusId());
        if (categories != null) builder.setCategories(categories);
        if (persons != null) {
            Person[] people = new Person[persons.length];
            for (int i = 0; i < persons.length; i++) {
                people[i] = persons[i].toPerson();
            }
            builder.setPersons(people);
        }
        return builder.build();
    }

    public static ShortcutSpec from(Context context, ShortcutInfo info) {
        ShortcutSpec spec = new ShortcutSpec();
        spec.context = context;
        spec.id = info.getId();
        spec.shortLabel = info.getShortLabel();
        spec.longLabel = info.getLongLabel();
        spec.longLived = info.isLongLived();
        spec.locusId = info.getLocusId() == null ? null : new LocusKey(info.getLocusId().getId());
        spec.categories = info.getCategories();
        spec.rank = info.getRank();
        spec.intents = info.getIntents();
        return spec;
    }
}
