package unnamed;

import java.io.EOFException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Sends sample data and metadata calls to one of two outputs, chosen by useAlternate. The flag is
 * read again on every call, so changing it between calls can split related calls across outputs.
 * Format always goes to primary, whatever the flag says, and e does nothing.
 */
public final class DualTrackOutput implements c55 {

    public AtomicBoolean useAlternate;
    public g11 alternate;
    public e74 fallback;
    public e74 primary;

    /* Routes sample operations to the alternate output when enabled, else to the fallback. */
    public final c55 currentOutput() {
        if (useAlternate.get()) return alternate;
        else return fallback;
    }

    @Override
    public final void a(long ptsUs, int flags, int size, int offset, b55 aesInfo) {
        currentOutput().a(ptsUs, flags, size, offset, aesInfo);
    }

    @Override
    public final void b(zg3 data, int size, int offset) {
        currentOutput().b(data, size, offset);
    }

    @Override
    public final int c(as0 extractor, int size, boolean allowEnd) throws EOFException, fl, j02, jg1, kv3, pm0, x85 {
        return currentOutput().c(extractor, size, allowEnd);
    }

    @Override
    public final void d(vm1 format) {
        // Unlike the other methods, this ignores useAlternate.
        primary.d(format);
    }

    /**
     * The value is dropped, so neither output receives it.
     */
    @Override
    public final void e(long value) {}

    @Override
    public final int g(as0 srcTs, int size, boolean allowEnd) throws EOFException, fl, j02, jg1, kv3, pm0, x85 {
        return currentOutput().g(srcTs, size, allowEnd);
    }

    @Override
    public final void f(int size, zg3 transitionLut) {
        currentOutput().f(size, transitionLut);
    }
}
