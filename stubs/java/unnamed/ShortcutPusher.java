/*
 * Stand-in for androidx.core's ShortcutManagerCompat.pushDynamicShortcut (not served).
 */
package unnamed;

import android.content.Context;
import android.content.pm.ShortcutManager;

import kotlin.Unit;

public final class ShortcutPusher {
    private ShortcutPusher() {
    }

    /**
     * No API-level check or listener calls, unlike androidx.
     */
    public static Object push(Context context, ShortcutSpec shortcut) {
        context.getSystemService(ShortcutManager.class).pushDynamicShortcut(shortcut.toShortcutInfo());
        return Unit.INSTANCE;
    }
}
