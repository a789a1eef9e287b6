/*
 * Stand-in for Compose's PaddingElement (padding / absolutePadding; layout ignored). A set bit of
 * mask means that side was left out (0).
 */
package unnamed;

public final class PaddingValues extends ModifierElement {
    public final float start;
    public final float top;
    public final float end;
    public final float bottom;
    public final boolean rtlAware;

    public PaddingValues(float start, float top, float end, float bottom, boolean rtlAware) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
        this.rtlAware = rtlAware;
    }

    public PaddingValues(float start, float top, float end, float bottom, boolean rtlAware, int mask) {
        this((mask & 1) != 0 ? 0f : start, (mask & 2) != 0 ? 0f : top, (mask & 4) != 0 ? 0f : end,
                (mask & 8) != 0 ? 0f : bottom, rtlAware);
    }
}
