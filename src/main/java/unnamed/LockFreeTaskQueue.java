/*
 * Lock-free queue of Runnables built from linked Segments. The current segment sits in
 * _cur$volatile and is read and swapped through Unsafe volatile and compare-and-swap calls, using
 * a field offset found once in the static initializer. Adds and removals retry on the current
 * segment and advance cur to the next segment when the segment signals it.
 */
package unnamed;

import java.lang.reflect.Field;

public class LockFreeTaskQueue {

    public static final long curOffset;

    private volatile Object _cur$volatile;

    public LockFreeTaskQueue() {
        this._cur$volatile = new Segment(8, false);
    }

    public final boolean addTask(Runnable task) {
        while (true) {
            // The add result decides the outcome: 0 returns true, 2 returns false, 1 advances cur
            // and retries, and any other value retries on a fresh read.
            Segment cur = (Segment)UnsafeAccess.unsafe.getObjectVolatile(this, curOffset);
            int addResult = cur.addTask(task);
            if (addResult == 0) {
                return true;
            }
            if (addResult == 1) {
                // A failed CAS means another thread has already moved cur, and the loop simply
                // rereads it.
                UnsafeAccess.unsafe.compareAndSwapObject(this, curOffset, cur, cur.next());
            } else if (addResult == 2) {
                return false;
            }
        }
    }

    public final int size() {
        Segment cur = (Segment)UnsafeAccess.unsafe.getObjectVolatile(this, curOffset);
        cur.getClass();
        long state = UnsafeAccess.unsafe.getLongVolatile(cur, Segment.stateOffset);
        // tail and head indices are packed as 30-bit fields of the state word
        return (int)((state & 0xfffffffc0000000L) >> 30) - (int)(state & 0x3fffffffL) & 0x3fffffff;
    }

    public final Object removeFirstOrNull() {
        while (true) {
            Segment cur = (Segment)UnsafeAccess.unsafe.getObjectVolatile(this, curOffset);
            Object result = cur.removeFirstOrNull();
            // REMOVED means this segment is finished, so cur moves to the next segment and the
            // removal is retried.
            if (result != Segment.REMOVED) {
                return result;
            }
            Segment next = cur.next();
            UnsafeAccess.unsafe.compareAndSwapObject(this, curOffset, cur, next);
        }
    }

    static {
        try {
            Field field = LockFreeTaskQueue.class.getDeclaredField("_cur$volatile");
            curOffset = UnsafeAccess.unsafe.objectFieldOffset(field);
        } catch (Throwable ex) {
            // The generic rethrow lets checked exceptions leave the static initializer without
            // being wrapped.
            throw rethrow(ex);
        }
    }

    // rethrows any throwable without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
