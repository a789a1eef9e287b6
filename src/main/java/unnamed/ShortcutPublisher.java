/*
 * Keeps the app's dynamic shortcuts in step with a friend list. publishShortcuts reads the
 * currently published ids, filters friends through isEligible, builds one conversation shortcut
 * per eligible friend up to a capped count with buildShortcut, and removes published ids that no
 * longer match an eligible friend. Labels come from shortcutLabel and icons from IconCache.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutManager;
import android.text.TextUtils;
import android.util.LruCache;

import androidx.core.graphics.drawable.IconCompat;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import uniffi.yo.ProductText;
import uniffi.yo.YoKt;

public abstract class ShortcutPublisher {
  /**
   * Emptied at the start of every publishShortcuts call.
   */
  public static final ConcurrentHashMap shortcutCache = new ConcurrentHashMap();

  /**
   * A friend qualifies only when none of blocked, gone or request is set. A null friend throws
   * from getClass.
   */
  public static final boolean isEligible(Friend friend) {
    friend.getClass();
    return !friend.blocked && !friend.gone && !friend.request;
  }

  public static final String shortcutLabel(Friend friend) {
    friend.getClass();
    String name = friend.name;
    // A blank name is replaced by a fixed product text. The group and bot flags then shape the
    // final title.
    if (StringTrimmer.isBlank(name)) {
      name = ProductTexts.get(ProductText.YO);
    }
    return YoKt.listBarTitle(name, friend.group != null, friend.bot);
  }

  /**
   * The friend key serves as the shortcut id, the locus id and the person key. The label fills the
   * short label, the long label and the person name, and i becomes the rank. The two checks below
   * reject an empty label or a missing intent.
   */
  public static final ShortcutSpec buildShortcut(Context context, Friend friend, int i) {
    String label = shortcutLabel(friend);
    LruCache cache = IconCache.cache;
    IconCompat icon = IconCache.iconFor(context, label, friend.color);
    Intent[] intents = new Intent[1];
    String key = friend.key;
    // The single explicit intent carries the friend key in the "friend" extra, so the target
    // activity receives it.
    intents[0] = new Intent("app.jalvero.android.SEND_YO")
        .setClassName(context, "app.jalvero.android.ShortcutActivity")
        .putExtra("friend", key);

    ShortcutSpec builder = new ShortcutSpec();
    builder.context = context;
    builder.id = key;
    builder.shortLabel = label;
    builder.longLabel = label;
    builder.icon = icon;
    PersonInfo[] persons = new PersonInfo[1];
    PersonInfo person = new PersonInfo();
    person.name = label;
    person.icon = icon;
    person.uri = null;
    person.key = key;
    person.bot = false;
    person.important = false;
    persons[0] = person;
    builder.persons = persons;
    builder.longLived = true;
    builder.locusId = new IconUri(key);
    // Two category strings, one of them the platform conversation category, are copied into a
    // SmallSet.
    Set categories = ArrayUtilsKt.toSet(new String[]{"app.jalvero.android.SHARE", "android.shortcut.conversation"});
    SmallSet categorySet = new SmallSet(0);
    categorySet.addAll(categories);
    builder.categories = categorySet;
    builder.rank = i;
    builder.intents = intents;
    ShortcutSpec builtShortcut = builder;

    if (TextUtils.isEmpty(builtShortcut.shortLabel)) {
      Check2.reject("Shortcut must have a non-empty label");
      return null;
    }
    Intent[] shortcutIntents = builtShortcut.intents;
    if (shortcutIntents == null || shortcutIntents.length == 0) {
      Check2.reject("Shortcut must have an intent");
      return null;
    }

    return builder;
  }

  public static final void publishShortcuts(Context context, List list) {
    list.getClass();
    shortcutCache.clear();

    // Any Throwable, including one raised by the platform shortcut calls, is passed to
    // Results.wrapFailure and not propagated.
    try {
      ArrayList arrayList = BackgroundTask.getDynamicShortcuts(context);
      ArrayList arrayList2 = new ArrayList(CollectionUtils.sizeOrDefault(arrayList, 10));
      int size = arrayList.size();
      int i = 0;
      while (i < size) {
        Object obj = arrayList.get(i);
        i++;
        arrayList2.add(((ShortcutSpec) obj).id);
      }

      ArrayList arrayList3 = new ArrayList();
      Iterator it = list.iterator();
      while (it.hasNext()) {
        Object next = it.next();
        Friend friend = (Friend) next;
        // Eligible friends keep their list order, and that order becomes their rank further down.
        if (isEligible(friend)) {
          arrayList3.add(next);
        }
      }

      // A set of eligible keys turns each stale-id check below into a single hash lookup.
      LinkedHashSet linkedHashSet = new LinkedHashSet();
      int size2 = arrayList3.size();
      int i2 = 0;
      while (i2 < size2) {
        Object obj = arrayList3.get(i2);
        i2++;
        linkedHashSet.add(((Friend) obj).key);
      }

      ArrayList arrayList4 = new ArrayList();
      int size3 = arrayList2.size();
      int i3 = 0;
      while (i3 < size3) {
        Object obj = arrayList2.get(i3);
        i3++;
        String str = (String) obj;
        // A published id is stale when no eligible friend has that key. For example, published ids
        // a, b and c with eligible keys b and d mark a and c for removal.
        if (!linkedHashSet.contains(str)) {
          arrayList4.add(str);
        }
      }

      try {
        boolean isEmpty = arrayList3.isEmpty();

        // With no eligible friends, every dynamic shortcut is removed instead of an empty list
        // being published.
        if (isEmpty) {
          context.getSystemService(ShortcutManager.class).removeAllDynamicShortcuts();
          BackgroundTask.getSaver(context).getClass();
          Iterator listeners = ((ArrayList) BackgroundTask.getListeners(context)).iterator();
          // Any registered listener makes this throw.
          if (listeners.hasNext()) {
            if (listeners.next() == null) {
              throw null;
            }
            throw new ClassCastException();
          }
        } else {
          int max = context.getSystemService(ShortcutManager.class).getMaxShortcutCountPerActivity();
          // Takes the first max minus 2 eligible friends, with clampCount applying the 0 and 6
          // bounds, leaving two slots below the per-activity maximum free.
          Iterable subset = ListUtils.take(arrayList3, FloatMath.clampCount(max - 2, 0, 6));
          ArrayList shortcuts = new ArrayList(CollectionUtils.sizeOrDefault(subset, 10));
          int index = 0;

          for (Object friend : subset) {
            int nextIndex = index + 1;
            // Stops if the int index has wrapped negative before it would be used as a rank.
            if (index < 0) {
              IndexChecks.throwIndexOverflow();
              throw null;
            }
            shortcuts.add(buildShortcut(context, (Friend) friend, index));
            index = nextIndex;
          }

          BackgroundTask.setDynamicShortcuts(context, shortcuts);
        }
      } finally {
        // Stale shortcut ids are removed even when publishing fails.
        if (!arrayList4.isEmpty()) {
          BackgroundTask.removeDynamicShortcuts(context, arrayList4);
        }
      }
    } catch (Throwable e) {
      Results.wrapFailure(e);
    }
  }
}
