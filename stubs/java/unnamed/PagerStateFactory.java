/* Stand-in for Compose's rememberPagerState: one pager state per call site, its page count from the provider. */
package unnamed;

public class PagerStateFactory {
    public static ScopeOwner rememberPagerState(int initialPage, Object pageCount, Composer composer, int changed,
            int defaults) {
        Object state = composer.rememberedValue();
        if (state == qj0.a) {
            state = new ScopeOwner((defaults & 1) != 0 ? 0 : initialPage, (kotlin.jvm.functions.Function0) pageCount);
            composer.updateRememberedValue(state);
        }
        return (ScopeOwner) state;
    }
}
