/*
 * Fields are set after construction and read on each invoke, which casts the first argument to
 * Composer, ignores the second and always returns Unit.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart block of YoListKt's sender lines: kind 0 runs renderAvatars again, 1 renderSenders, with the same arguments. */
public final class SendersRecompose implements Function2<Object, Object, Object> {
    public final byte kind;
    public List items;
    public Modifier2 modifier;
    public byte startPadding;
    public byte endPadding;

    public SendersRecompose(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        // Any kind other than 0, not only 1, takes the renderSenders branch.
        if (kind == 0) {
            YoListKt.renderAvatars(items, modifier, startPadding, endPadding, (Composer) composer, 1);
        } else {
            YoListKt.renderSenders(items, modifier, startPadding, endPadding, (Composer) composer, 1);
        }
        return Unit.INSTANCE;
    }
}
