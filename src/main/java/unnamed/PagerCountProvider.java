package unnamed;

/**
 * The tutorial pager's page count: a thousand turns of the pages on either side of the start
 * page (pageCount * 1000), so it can be swiped round both ways.
 */
public final class PagerCountProvider implements ActionRunnable {
    public int pageCount;

    @Override
    public final Object invoke() {
        return pageCount * 2000;
    }
}
