/*
 * Wraps one int as a value object: equality and hash use only value, and toString formats it
 * through toStreamName with the Stream- prefix.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class StreamId {
    public int value;

    public static final StreamId of(int i) {
        StreamId streamId = new StreamId();
        streamId.value = i;
        // The fence orders the value write before the instance is handed out.
        VarHandle.storeStoreFence();
        return streamId;
    }

    public static String toStreamName(int i) {
        return StringFormatting.withPrefix(i, "Stream-");
    }

    @Override
    public final boolean equals(Object obj) {
        int streamId = this.value;
        return obj instanceof StreamId && streamId == ((StreamId) obj).value;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return toStreamName(this.value);
    }
}
