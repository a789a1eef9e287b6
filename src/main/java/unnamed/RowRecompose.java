/*
 * Keeps every argument of one renderYoRow call in fields, so invoking it with a composer runs the
 * row again unchanged; the force argument is not read.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart block of YoListKt.renderYoRow: runs it again with the same arguments. */
public final class RowRecompose implements Function2<Object, Object, Object> {
    public Friend scope;
    public ListRowState state;
    public long color;
    public boolean selected;
    public boolean rightHanded;
    public Action1 onPress;
    public Action0 onYo;
    public Action0 onLongClick;
    public Action0 onItemsClick;
    public Action0 onExtraAction;
    public Action0 onDecline;
    public Action1 onSwipe;
    public Action1 onExtraItem;
    public RowCallback onDrag;
    public Action1 onHold;

    @Override
    public final Object invoke(Object composer, Object force) {
        // The changed mask passed is always 1, whatever the earlier call's flags were; every field
        // must be set before invoke, since they reach renderYoRow as they stand.
        YoListKt.renderYoRow(scope, state, color, selected, rightHanded, onPress, onYo, onLongClick, onItemsClick,
                onExtraAction, onDecline, onSwipe, onExtraItem, onDrag, onHold, (Composer) composer, 1);
        return Unit.INSTANCE;
    }
}
