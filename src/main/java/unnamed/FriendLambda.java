package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** A composable body about one friend; kind 1 is the members screen's title: the group's name. */
public final class FriendLambda implements Function2<Object, Object, Object> {
    public final byte kind;
    public Friend friend;

    public FriendLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        TextComposables.text(friend.name, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                (Composer) composer, 0, 0, 131070);
        return Unit.INSTANCE;
    }
}
