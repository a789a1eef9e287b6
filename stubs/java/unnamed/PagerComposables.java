/*
 * Stand-in for Compose's HorizontalPager: a node showing the current page, whose content gets the
 * pager scope and the page number.
 */
package unnamed;

public class PagerComposables {
    public static void HorizontalPager(ScopeOwner state, Object modifier, Object contentPadding, Object pageSize,
            Object beyondViewportPageCount, Object pageSpacing, boolean userScrollEnabled, Object alignment,
            Object flingBehavior, Object key, Object nestedScroll, Object content, Composer composer, int changed) {
        composer.startRestartGroup(1870896258);
        composer.beginNode(modifier);
        int page = state.getCurrentPage();
        composer.startMovableGroup(1870896259, page);
        ((kotlin.jvm.functions.Function4) content).invoke(Scope.BOX, page, composer, 0);
        composer.endGroup();
        composer.endNode();
        composer.endRestartGroup();
    }
}
