/* Stand-in: Compose's PagerState (see androidx.compose.foundation.pager.PagerState) as rememberPagerState makes it. */
package unnamed;

public final class ScopeOwner extends androidx.compose.foundation.pager.PagerState {
    private final kotlin.jvm.functions.Function0 pageCount;
    /** The current page as a state (it follows the pager). */
    public final androidx.compose.runtime.State<Object> pageState = this::getCurrentPage;

    public ScopeOwner(int initialPage, kotlin.jvm.functions.Function0 pageCount) {
        super(initialPage);
        this.pageCount = pageCount;
    }

    @Override
    public int getPageCount() {
        return ((Number) pageCount.invoke()).intValue();
    }

    public int currentPage() {
        return getCurrentPage();
    }

    public int pageCount() {
        return getPageCount();
    }
}
