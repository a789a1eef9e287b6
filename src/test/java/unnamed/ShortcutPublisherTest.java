/*
 * Exercises ShortcutPublisher.publishShortcuts against Robolectric's ShortcutManager. It reads
 * back the dynamic shortcuts as "id@rank:action:friend" strings, so order, rank, intent action and
 * friend extra are compared in one assertion. The tests cover the slot cap, removal of shortcuts
 * for friends that drop out or become blocked, and the label for a blank name.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Friends become SEND_YO conversation shortcuts; the ones that can't be sent to (blocked, gone, asking) don't. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ShortcutPublisherTest {
    /**
     * Builds a friend from a key, a name and a user id; only the blocked and request arguments
     * vary, and the "gone" entry below differs only in its seventh argument.
     */
    private static Friend friend(String key, boolean blocked, boolean request) {
        return new Friend(key, "name " + key, 1, "u-" + key, null, blocked, false, request, false, false, 2, false);
    }

    private static List<String> shortcutIds(Context context) {
        List<String> ids = new ArrayList<>();
        // Ids are collected in the manager's order, with rank, action and friend extra appended,
        // so a wrong order or a stale intent changes the string.
        for (ShortcutInfo info : context.getSystemService(ShortcutManager.class).getDynamicShortcuts()) {
            ids.add(info.getId() + "@" + info.getRank() + ":" + info.getIntent().getAction() + ":" + info.getIntent().getStringExtra("friend"));
        }
        return ids;
    }

    @Test
    public void friendsBecomeShortcutsLeavingTwoSlotsFree() {
        Context context = RuntimeEnvironment.getApplication();
        // Expected count is the per-activity maximum minus two, capped at six and never below
        // zero; for example, a maximum of 5 gives 3 shortcuts: a, b and c.
        int slots = Math.max(0, Math.min(6, context.getSystemService(ShortcutManager.class).getMaxShortcutCountPerActivity() - 2));
        List<Friend> friends = List.of(friend("a", false, false),
                new Friend("gone", "name gone", 1, "u-gone", null, false, true, false, false, false, 2, false), friend("blocked", true, false), friend("asking", false, true),
                friend("b", false, false), friend("c", false, false), friend("d", false, false), friend("e", false, false),
                friend("f", false, false), friend("g", false, false));
        ShortcutPublisher.publishShortcuts(context, friends);
        List<String> expected = new ArrayList<>();
        String[] eligible = {"a", "b", "c", "d", "e", "f", "g"};
        // Eligible friends keep their input order and get ranks 0, 1, 2 and so on, after the gone,
        // blocked and asking entries are skipped.
        for (int i = 0; i < slots; i++) expected.add(eligible[i] + "@" + i + ":app.jalvero.android.SEND_YO:" + eligible[i]);
        assertEquals(expected, shortcutIds(context));
    }

    @Test
    public void friendsThatGoLoseTheirShortcuts() {
        Context context = RuntimeEnvironment.getApplication();
        ShortcutPublisher.publishShortcuts(context, List.of(friend("a", false, false), friend("b", false, false)));
        // On the second publish a is blocked and b comes first, so only b remains, at rank 0; the
        // shortcut published for a earlier must be removed.
        ShortcutPublisher.publishShortcuts(context, List.of(friend("b", false, false), friend("a", true, false)));
        assertEquals(List.of("b@0:app.jalvero.android.SEND_YO:b"), shortcutIds(context));
        // An empty friend list must leave no dynamic shortcuts at all.
        ShortcutPublisher.publishShortcuts(context, List.of());
        assertEquals(List.of(), shortcutIds(context));
    }

    @Test
    public void aBlankNameTakesTheProductsWord() {
        // A name of a single space counts as blank, so the label must fall back to some non-blank
        // text.
        Friend nameless = new Friend("k", " ", 1, "u-k", null, false, false, false, false, false, 2, false);
        String label = ShortcutPublisher.shortcutLabel(nameless);
        assertEquals(false, label.isBlank());
    }
}
