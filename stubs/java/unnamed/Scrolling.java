/*
 * Stand-in for Compose's verticalScroll and rememberScrollState: the stand-in shows every child,
 * so scrolling moves nothing; the state is the scroll position, one per call site.
 */
package unnamed;

public class Scrolling {
    public static ModifierChain verticalScroll(Modifier modifier, Object state) {
        return ModifierElement.chain(modifier);
    }

    public static androidx.compose.runtime.SnapshotMutableState rememberScrollState(Composer composer) {
        Object state = composer.rememberedValue();
        if (state == qj0.a) {
            state = new androidx.compose.runtime.SnapshotMutableState(0);
            composer.updateRememberedValue(state);
        }
        return (androidx.compose.runtime.SnapshotMutableState) state;
    }
}
