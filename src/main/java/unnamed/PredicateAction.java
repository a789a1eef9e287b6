/*
 * Two composable callbacks share target and context and are chosen by tag. Tag 0 builds a tag-1
 * PredicateAction over the same target and context and dispatches it as a task; tag 1 renders
 * SlotContent.around with target.queue. In both, composer1.T decides from value's bits whether to
 * run or to call composer1.W, and Unit.INSTANCE is returned.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import kotlin.Unit;

public final class PredicateAction implements SuspendFunction2 {
    public Target target;
    public IconSlot context;
    public final byte tag;

    public PredicateAction(byte tag) {
        this.tag = tag;
    }

    @Override
    public final Object apply(Object composer, Object value) {
        switch (tag) {
            case 0: {
                Target target = this.target;
                IconSlot context = this.context;
                Composer composer1 = (Composer) composer;
                int i = (Integer) value;
                // The second argument is true unless value's low two bits equal 2, so 6 gives
                // false and 5 gives true.
                if (composer1.T(i & 1, (i & 3) != 2)) {
                    PredicateAction task = new PredicateAction((byte) 1);
                    task.target = target;
                    task.context = context;
                    // The fence orders the field writes before the task is passed on.
                    VarHandle.storeStoreFence();
                    Int4.dispatch(Length.createTask(-241536773, task, composer1),
                            composer1, 6);
                } else {
                    composer1.W();
                }

                return Unit.INSTANCE;
            }
            default: {
                Target target = this.target;
                IconSlot context = this.context;
                Composer composer1 = (Composer) composer;
                int i = (Integer) value;
                boolean runtime = (i & 3) != 2;
                if (composer1.T(i & 1, runtime)) {
                    SlotContent.around(target.queue, context, composer1, 0);
                } else {
                    composer1.W();
                }

                return Unit.INSTANCE;
            }
        }
    }
}
