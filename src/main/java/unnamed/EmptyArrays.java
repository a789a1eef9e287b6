/*
 * Shared zero-length long array created once at class load.
 */
package unnamed;

public abstract class EmptyArrays {
    public static final long[] EMPTY_LONG_ARRAY;
    
    static {
        LongArraySet emptyRange = new LongArraySet(0);
        long[] empty = new long[0];
        EMPTY_LONG_ARRAY = empty;
    }
}
