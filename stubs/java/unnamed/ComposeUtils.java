/*
 * Compose pieces the files reach under this name: rememberComposableLambda (composableLambda),
 * materializeModifier, listOf, updateChangedFlags (changedFlags), rememberCoroutineScope,
 * collectAsState. See ComposableLambdas, ComposeModifiers and Effects.
 */
package unnamed;

import java.util.List;

public class ComposeUtils {
    public static mi0 composableLambda(int key, Object block, Composer composer) {
        return ComposableLambdas.remember(key, block, composer);
    }

    public static ModifierChain materialize(Composer composer, Modifier modifier) {
        return ComposeModifiers.materialize(composer, modifier);
    }

    public static ModifierChain materializeModifier(Composer composer, Modifier modifier) {
        return ComposeModifiers.materialize(composer, modifier);
    }

    public static List listOf(Object... items) {
        return kotlin.collections.CollectionsKt.listOf(items);
    }

    /** Compose's updateChangedFlags: the stand-in skips nothing, so the flags pass through. */
    public static int changedFlags(int flags) {
        return flags;
    }

    public static kotlinx.coroutines.CoroutineScope rememberScope(Composer composer) {
        return Effects.rememberScope(composer);
    }

    public static androidx.compose.runtime.SnapshotMutableState collectState(Object flow, Composer composer) {
        return Effects.collectState(flow, composer);
    }

    /**
     * Compose's onSizeChanged: the stand-in lays nothing out; a node is taken as wide as the screen
     * (height 0), and the callback gets that packed IntSize (width in the high 32 bits) here.
     */
    public static ModifierChain onSized(Modifier modifier, Object onSizeChanged) {
        ((Action1) onSizeChanged).invoke((long) android.content.res.Resources.getSystem().getDisplayMetrics().widthPixels << 32);
        return ModifierElement.chain(modifier);
    }

    /** Compose's Animatable(initialValue) (see Animatable). */
    public static Animatable animatable(float initialValue) {
        return new Animatable(initialValue);
    }
}
