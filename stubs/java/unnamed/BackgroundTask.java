/*
 * Stand-in for androidx.core's ShortcutManagerCompat (not served): the dynamic shortcuts, through
 * the platform's ShortcutManager. Nothing registers compat shortcut listeners, so there are none.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;

import java.util.ArrayList;
import java.util.List;

public final class BackgroundTask {
    private BackgroundTask() {
    }

    public static ArrayList getDynamicShortcuts(Context context) {
        ArrayList specs = new ArrayList();
        for (ShortcutInfo info : context.getSystemService(ShortcutManager.class).getDynamicShortcuts()) {
            specs.add(ShortcutSpec.from(context, info));
        }
        return specs;
    }

    public static boolean setDynamicShortcuts(Context context, List shortcuts) {
        ArrayList<ShortcutInfo> infos = new ArrayList<>();
        for (Object spec : shortcuts) {
            infos.add(((ShortcutSpec) spec).toShortcutInfo());
        }
        return context.getSystemService(ShortcutManager.class).setDynamicShortcuts(infos);
    }

    public static void removeDynamicShortcuts(Context context, List ids) {
        context.getSystemService(ShortcutManager.class).removeDynamicShortcuts(ids);
    }

    /** Where shortcuts are kept: the platform's manager. */
    public static Object getSaver(Context context) {
        return context.getSystemService(ShortcutManager.class);
    }

    public static List getListeners(Context context) {
        return new ArrayList();
    }

    /** Compose's alpha modifier (the stand-in draws nothing, so the chain is given back). */
    public static ModifierChain mask(Modifier modifier, float alpha) {
        return ModifierElement.chain(modifier);
    }

    /** The material icon shown where an image is still to come. */
    public static IconImage placeholder() {
        return IconDefaults.defaultIcon();
    }
}
