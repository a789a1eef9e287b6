/*
 * Routes lifecycle callbacks by the kind byte: kind 0 forwards start, stop, subscribe and setup to
 * a DispatchTarget in delegate. Any other kind ignores start and subscribe, runs the ActionHost's
 * stopAction on stop, and defers setup to the superclass. Because delegate is cast on each event,
 * it must already hold the type matching kind.
 */
package unnamed;

public final class DispatchJob extends SubscriptionCallback {
    public final byte kind;
    /**
     * Not set by the constructor; must be assigned before the first event, or the cast or call
     * fails.
     */
    public Object delegate;

    public DispatchJob(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void onStart() {
        switch (this.kind) {
            case 0:
                ((DispatchTarget) this.delegate).start();
                return;
            default:
                return;
        }
    }

    @Override
    public final void onStop() {
        switch (this.kind) {
            case 0:
                ((DispatchTarget) this.delegate).stop();
                return;
            default: {
                // Read at stop time rather than cached, so a stopAction set or cleared later is
                // honoured, and null means nothing runs.
                Action stopAction = ((ActionHost) this.delegate).stopAction;
                if (stopAction != null) {
                    stopAction.invoke();
                }
                return;
            }
        }
    }

    @Override
    public final void onSubscribe(Subscription subscription) {
        switch (this.kind) {
            case 0:
                ((DispatchTarget) this.delegate).subscribe(new SubscriptionHandle(subscription));
                return;
            default:
                return;
        }
    }

    @Override
    public final void onSetup(Subscription subscription) {
        switch (this.kind) {
            case 0:
                DispatchTarget target = (DispatchTarget) this.delegate;
                target.setup();
                return;
            default:
                super.onSetup(subscription);
                return;
        }
    }
}
