/*
 * Builds comparison chains: each compare method passes a standard negative, zero or positive
 * result to ph0.g, which picks the next chain object; this base getResult reports 0.
 */
package unnamed;

import java.util.Comparator;

public abstract class ComparisonResult {
    public ComparisonResult compareInts(int i1, int i2) {
        return ph0.g(Integer.compare(i1, i2));
    }

    public ComparisonResult compareLongs(long j1, long j2) {
        return ph0.g(Long.compare(j1, j2));
    }

    public ComparisonResult compareWith(Object a, Object b, Comparator c) {
        return ph0.g(c.compare(a, b));
    }

    public ComparisonResult compareBooleans(boolean b1, boolean b2) {
        return ph0.g(Boolean.compare(b1, b2));
    }

    public ComparisonResult compareBooleansReversed(boolean b1, boolean b2) {
        // The arguments are swapped so true orders before false: (true, false) gives -1.
        return ph0.g(Boolean.compare(b2, b1));
    }

    public int getResult() {
        return 0;
    }

    public static final ph0 equal = new ph0();
    public static final qh0 less = new qh0(-1);
    public static final qh0 greater = new qh0(1);
}
