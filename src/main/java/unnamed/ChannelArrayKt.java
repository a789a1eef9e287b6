package unnamed;

import android.app.Activity;
import android.view.Window;
import android.view.WindowInsetsController;

import java.util.Collection;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

/** Kotlin's list builders under the names the files call, and androidx.activity's enableEdgeToEdge. */
public final class ChannelArrayKt {
    private ChannelArrayKt() {
    }

    public static List listOf(Object item) {
        return CollectionsKt.listOf(item);
    }

    public static List listOfNotNull(Object item) {
        return CollectionsKt.listOfNotNull(item);
    }

    public static List asList(Object[] items) {
        return ArraysKt.asList(items);
    }

    public static GrowableList newList() {
        return new GrowableList();
    }

    public static GrowableList toList(Collection items) {
        return new GrowableList(items);
    }

    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }

    /**
     * Lets the activity draw behind the status and navigation bars: the window no longer fits them,
     * each bar takes its style's scrim for the current mode, and the bar icons turn dark over light
     * scrims and light over dark ones.
     */
    public static void enableEdgeToEdge(Activity activity, SystemBarStyle statusBarStyle,
            SystemBarStyle navigationBarStyle) {
        Window window = activity.getWindow();
        boolean statusDark = statusBarStyle.isDark(activity.getResources());
        boolean navigationDark = navigationBarStyle.isDark(activity.getResources());
        window.setDecorFitsSystemWindows(false);
        window.setStatusBarColor(statusBarStyle.scrim(statusDark));
        window.setNavigationBarColor(navigationBarStyle.scrim(navigationDark));
        // The decor holds the insets controller; asking for it first makes the window build it.
        window.getDecorView();
        WindowInsetsController controller = window.getInsetsController();
        if (controller != null) {
            int light = (statusDark ? 0 : WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS)
                    | (navigationDark ? 0 : WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
            controller.setSystemBarsAppearance(light, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                    | WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
        }
    }

    /** Compose's materializeModifier (see ComposeModifiers), as some files reach it here. */
    public static ModifierChain materialize(Composer composer, Modifier modifier) {
        return ComposeModifiers.materialize(composer, modifier);
    }
}
