/*
 * Stand-in for androidx.activity.compose's setContent: composes the content into the activity.
 * The activity shows a plain view; the composition keeps its node tree, which the start prints
 * and a test reaches through of(activity).rootNode (dump, find, click, type).
 */
package unnamed;

import android.app.Activity;
import android.widget.FrameLayout;

import java.util.Map;
import java.util.WeakHashMap;

public final class ContentSetter {
    private static final Map<Activity, UiComposer> COMPOSITIONS = new WeakHashMap<>();

    public static UiComposer setContent(Activity activity, IconSlot content) {
        FrameLayout view = new FrameLayout(activity);
        activity.setContentView(view);
        UiComposer composer = new UiComposer(content);
        composer.provide(AndroidLocals.LOCAL_CONTEXT, activity);
        composer.provide(AndroidLocals.LOCAL_RESOURCES, activity.getResources());
        composer.provide(AndroidLocals.LOCAL_VIEW, view);
        composer.provide(CompositionLocals.LOCAL_SCREEN_METRICS, new ScreenMetrics(activity.getResources().getDisplayMetrics().density,
                activity.getResources().getConfiguration().fontScale));
        COMPOSITIONS.put(activity, composer);
        composer.compose();
        return composer;
    }

    /** The composition set into this activity, or null. */
    public static UiComposer of(Activity activity) {
        return COMPOSITIONS.get(activity);
    }
}
