/*
 * Renders one of two buttons as a composable body that takes a composer and an int of change
 * flags. Each variant keeps its click action remembered in the composer. It rebuilds the action
 * only when a keyed input changed or the slot holds the pj0.a marker, then passes it with the
 * button content to l82.h. Variant 0 always shows the primary content with a TaskStep action. The
 * other variant shows the error content with a clearError action or the default content, depending
 * on showError. model, showError and context must be assigned before g runs.
 */
package unnamed;

import android.content.Context;

import java.lang.invoke.VarHandle;

/**
 * Composable button bodies bound to an {@link AccountRecovery}; {@code kind} selects the variant.
 */
public final class ErrorBannerContent implements yo1 {

    public final byte kind;

    public ErrorBannerContent(byte index) {
        this.kind = index;
    }

    public AccountRecovery model;

    public t23 showError;

    public Context context;

    @Override
    public final Object g(Object p0, Object p1) {
        x75 unit = x75.a;
        mz empty = pj0.a;
        switch (kind) {
            case 0: {
                var enclosingInstance = model;
                var context = this.context;
                var showError = this.showError;
                var composer = (bq1) p0;
                int intValue = (Integer) p1;
                // composer.T decides from the low two flag bits whether the body runs; when it
                // returns false, W is called and nothing is emitted.
                if (composer.T(intValue & 1, (intValue & 3) != 2)) {
                    // The non-short-circuit | makes both h calls run every time, whatever the
                    // first one returns.
                    boolean changed = composer.h(enclosingInstance) | composer.h(context);
                    Object next = composer.Q();
                    // A new task is built only when model or context changed or nothing has been
                    // remembered yet; it is then stored with n0 so later runs reuse it.
                    if (changed || next == empty) {
                        var task = new TaskStep((byte) 21);
                        next = task;
                        task.first = enclosingInstance;
                        task.second = showError;
                        task.third = context;
                        // The fence orders the three field stores before the task is stored in the
                        // composer.
                        VarHandle.storeStoreFence();
                        composer.n0(next);
                    }
                    var action = (io1) next;
                    l82.h(action, null, false, null, oy.d(((cr2) composer.j(er2.a)).a.w, 0L, composer, 13), null,
                            ButtonContents.primaryContent, composer, 805306368, 494);
                } else {
                    composer.W();
                }
                return unit;
            }
            default: {
                var enclosingInstance = model;
                var context = this.context;
                var showError = this.showError;
                var composer = (bq1) p0;
                int intValue = (Integer) p1;
                if (composer.T(intValue & 1, (intValue & 3) != 2)) {
                    // showError is read on every run, so a change in it switches between the two
                    // branches below.
                    if ((Boolean) showError.getValue()) {
                        // Each branch opens its own group with a distinct key through d0 and
                        // closes it with p(false), keeping the remembered values of the two
                        // branches apart.
                        composer.d0(129457276);
                        boolean changed = composer.h(enclosingInstance);
                        Object next = composer.Q();
                        if (changed || next == empty) {
                            // The remembered action is a bound reference to the clearError method
                            // of model, keyed on model alone.
                            var referenceDelegate2 = new BoundMethodReference(0, enclosingInstance, AccountRecovery.class,
                                    "clearError", "clearError()V", 0, (byte) 15);
                            composer.n0(referenceDelegate2);
                            next = referenceDelegate2;
                        }
                        l82.h((io1) next, null, false, null, null, null, ButtonStyle.errorContent, composer, 805306368, 510);
                        composer.p(false);
                    } else {
                        composer.d0(129460552);
                        boolean changed = composer.h(enclosingInstance) | composer.h(context);
                        Object next = composer.Q();
                        if (changed || next == empty) {
                            // The default action pairs model and context in a ModelContextAction,
                            // keyed on both.
                            var task = new ModelContextAction((byte) 0);
                            next = task;
                            task.model = enclosingInstance;
                            task.context = context;
                            VarHandle.storeStoreFence();
                            composer.n0(next);
                        }
                        l82.h((io1) next, null, false, null, null, null, ButtonStyle.defaultContent, composer, 805306368, 510);
                        composer.p(false);
                    }
                } else {
                    composer.W();
                }
                return unit;
            }
        }
    }
}
