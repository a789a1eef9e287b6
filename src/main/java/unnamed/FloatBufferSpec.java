/*
 * Mutable holder for a FloatBuffer together with a kind byte and a count.
 */
package unnamed;

import java.nio.FloatBuffer;

public final class FloatBufferSpec {
    public FloatBuffer buffer;
    public byte kind;
    public int count;
}
