/*
 * Holds the arguments of one title-row call so the composer can run it again: invoke picks the
 * call by kind and passes the composer through.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart block of YoListKt's title rows: kind 0 runs renderTitle again, 1 renderList, with the same arguments. */
public final class RepeatWrapper implements Function2<Object, Object, Object> {
    public final byte kind;
    public Object content;
    public Modifier2 modifier;
    public byte startPadding;
    public byte endPadding;
    public int changed;
    public byte defaults;

    public RepeatWrapper(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        // Any kind other than 0 takes the renderList branch, so content must then be a List; with
        // kind 0 it must be a String, or the cast throws.
        if (kind == 0) {
            YoListKt.renderTitle(startPadding, endPadding, changed | 1, defaults, (Composer) composer, modifier, (String) content);
        } else {
            YoListKt.renderList((List) content, modifier, startPadding, endPadding, (Composer) composer, changed | 1, defaults);
        }
        return Unit.INSTANCE;
    }
}
