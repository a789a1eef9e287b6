/* Stand-in: Compose's PointerInputChange under its shrunk name: b the uptime (ms), c the position (an Offset's packed long), d whether the pointer is down. */
package unnamed;

public final class ql3 {
    public final long b;
    public final long c;
    public final boolean d;

    public ql3(long uptimeMillis, long position, boolean pressed) {
        b = uptimeMillis;
        c = position;
        d = pressed;
    }
}
