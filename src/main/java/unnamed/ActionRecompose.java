/*
 * Holds the arguments of one renderActionButton call, so that invoking it with a composer renders
 * the button again with the same values.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart block of YoListKt.renderActionButton: runs it again with the same arguments. */
public final class ActionRecompose implements Function2<Object, Object, Object> {
    public String label;
    public String description;
    public long color;
    public Modifier2 modifier;
    public Action0 onClick;
    public int changed;

    @Override
    public final Object invoke(Object composer, Object force) {
        // changed is passed with its lowest bit set, so a stored 4 arrives as 5.
        YoListKt.renderActionButton(label, description, color, modifier, onClick, (Composer) composer, changed | 1);
        return Unit.INSTANCE;
    }
}
