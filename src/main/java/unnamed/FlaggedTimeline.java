/*
 * Wraps a Timeline and passes each period and window lookup to it. It then sets f on the returned
 * Period and i on the returned Window to true before handing the same object back.
 */
package unnamed;

public final class FlaggedTimeline extends ForwardingTimeline {
    public FlaggedTimeline(Timeline timeline) {
        super(timeline);
    }

    @Override
    public final Period getPeriod(int periodIndex, Period period, boolean setIds) {
        super.getPeriod(periodIndex, period, setIds);
        period.f = true;
        return period;
    }

    @Override
    public final Window getWindow(int windowIndex, Window window, long defaultPositionProjectionUs) {
        super.getWindow(windowIndex, window, defaultPositionProjectionUs);
        window.i = true;
        return window;
    }
}
