package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;

/** Kotlin's null-safe equality (Intrinsics.areEqual) and kotlinx's Channel() under the names the files call. */
public final class ObjectsUtil {
    private ObjectsUtil() {
    }

    public static boolean equal(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /**
     * kotlinx's Channel(capacity) (-1 conflated, 0 rendezvous, ...). As in Kotlin's default
     * arguments, bit 2 of mask suspends senders on overflow and bit 4 drops onUndelivered.
     */
    public static Channel channel(int capacity, BufferOverflow overflow, Function1 onUndelivered, int mask) {
        return ChannelKt.Channel(capacity, (mask & 2) != 0 ? BufferOverflow.SUSPEND : overflow,
                (mask & 4) != 0 ? null : onUndelivered);
    }

    /** Compose's RectangleShape, as some files reach it here. */
    public static final OutlineShape RECTANGLE_SHAPE = new CornerShape(0f, 0f, 0f, 0f);
}
