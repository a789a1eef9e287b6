/*
 * Holds the pager's state. The constructor first checks the starting offset fraction. It then
 * wires up a scroll position, snapshot-backed layout info, derived states and a measure policy;
 * each lambda gets this instance as its owner and is fenced before it is published. The page count
 * is stored as a Task inside a mutable snapshot value, so getPageCount runs whatever Task is
 * current on each call and never caches a number. DEFAULT_SPEC is the StateSaver that SaverFactory
 * builds from a StaticLambda and a RestoreLambda.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class PagerState extends PagerStateBase {
    public static final StateSaver DEFAULT_SPEC;
    public final SnapshotValue pageCountState;

    static {
        DEFAULT_SPEC = SaverFactory.create(new StaticLambda((byte) 22), new RestoreLambda((byte) 26));
    }

    public PagerState(int initialPage, float currentPageOffsetFraction, Task pageCount) {
        super();
        double fraction = currentPageOffsetFraction;
        // The checks are negated, so NaN is also rejected, because any comparison with NaN is
        // false. For example, 0.6 fails the upper bound, and Checks.fail gets a message that
        // contains the value.
        if (!(-0.5 <= fraction) || !(fraction <= 0.5)) {
            Checks.fail("currentPageOffsetFraction " + currentPageOffsetFraction + " is not within the range -0.5 to 0.5");
        }

        this.positionState = MutableStates.of(PackedLong.box(0L));
        ScrollPosition measurementState = new ScrollPosition();
        measurementState.owner = this;
        measurementState.currentPage = new IntValue(initialPage);
        measurementState.offsetFraction = new FloatValue(currentPageOffsetFraction);
        measurementState.nearestRange = new NearestRange(initialPage);
        // The fence makes the fields of the new ScrollPosition visible before the reference is
        // stored in scrollPosition. The same fence follows each owner assignment below, so no
        // lambda is published with a null owner.
        VarHandle.storeStoreFence();
        this.scrollPosition = measurementState;
        this.initialPage = initialPage;
        this.pendingScrollId = Long.MAX_VALUE;
        PagerLambda scrollLambda = new PagerLambda((byte) 0);
        scrollLambda.owner = this;
        VarHandle.storeStoreFence();
        this.coroutineScope = ScrollableStates.create(scrollLambda);
        this.canScrollForward = true;
        this.scrollState = new SnapshotValue(PagerConstants.EMPTY_LAYOUT_INFO, EqualityPolicy.INSTANCE);
        this.snapshotConfig = PagerConstants.DEFAULT_SNAP_POSITION;
        this.interactionSource = ComposeHelpers.createInteractionSource();
        // targetPage starts at -1, while settledPage starts at initialPage, so at the start the
        // settled page is known but no target page is set.
        this.targetPage = new IntValue(-1);
        this.settledPage = new IntValue(initialPage);
        DerivedPolicy policy = DerivedPolicy.INSTANCE;
        PagerStateLambda offsetLambda = new PagerStateLambda((byte) 2);
        offsetLambda.owner = this;
        VarHandle.storeStoreFence();
        IndexLambda defaultIndex = LambdaDefaults.INDEX;
        this.pageOffsetFlow = new DerivedState(offsetLambda, policy);
        PagerStateLambda pageLambda = new PagerStateLambda((byte) 3);
        pageLambda.owner = this;
        VarHandle.storeStoreFence();
        new DerivedState(pageLambda, policy);
        PagerLambda itemLambda = new PagerLambda((byte) 1);
        itemLambda.owner = this;
        VarHandle.storeStoreFence();
        Item pageItem = new Item(itemLambda);
        this.pageItems = pageItem;

        PagerSuspendLambda scrollAction = new PagerSuspendLambda();
        scrollAction.owner = this;
        VarHandle.storeStoreFence();
        PagerStateLambda indexSource = new PagerStateLambda((byte) 4);
        indexSource.owner = this;
        VarHandle.storeStoreFence();
        PagerMeasurePolicy measurePolicy = new PagerMeasurePolicy();
        // The measure policy is built from the wrapped scroll action, the same Item instance that
        // pageItems holds, and an IndexLambda that reads through indexSource. It is fully built
        // before the fence publishes it.
        measurePolicy.scrollAction = SuspendLambdas.wrap(scrollAction, 4);
        measurePolicy.itemProvider = pageItem;
        IndexLambda indexLambda = new IndexLambda((byte) 4);
        indexLambda.source = indexSource;
        VarHandle.storeStoreFence();
        measurePolicy.indexLambda = indexLambda;
        VarHandle.storeStoreFence();
        this.measurePolicy = measurePolicy;
        this.layoutState = new MiscLambda((byte) 28);
        this.snapPolicy = new ScrollScheduler();
        this.hoverState = MutableStates.of(null);
        PagerRemeasure remeasure = new PagerRemeasure((byte) 1);
        remeasure.owner = this;
        VarHandle.storeStoreFence();
        this.lazyListState = remeasure;
        ConstraintsFactory.create(0, 0, 0, 0, 15);
        this.pageSizeState = new PinnedItems();
        this.prefetchState = UiBuilders.newMutableSignal();
        this.pinnedState = UiBuilders.newMutableSignal();
        Boolean initial = Boolean.FALSE;
        this.isDragged = MutableStates.of(initial);
        this.isPressed = MutableStates.of(initial);
        this.isHovered = MutableStates.of(initial);
        this.isFocused = MutableStates.of(initial);
        // The Task itself is stored, not its result. Replacing the Task in this state later
        // changes what getPageCount returns.
        this.pageCountState = MutableStates.of(pageCount);
    }

    @Override
    public final int getPageCount() {
        // Reads the snapshot value, invokes the Task and narrows the returned Number with
        // intValue, so a count larger than int range would wrap.
        return ((Number) ((Task) this.pageCountState.getValue()).invoke()).intValue();
    }
}
