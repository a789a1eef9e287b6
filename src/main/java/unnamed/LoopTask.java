package unnamed;

/**
 * The tasks of YoHttpTransport.startConnectionLoop: kind 27 closes the idle pooled connections of
 * both clients of the target transport; kind 28 runs the target task (on the "yo-connections"
 * thread).
 */
public final class LoopTask implements Runnable {
    public final byte kind;
    public Object target;

    public LoopTask(byte kind) {
        this.kind = kind;
    }

    public void invoke() {
        if (kind == 27) {
            YoHttpTransport transport = (YoHttpTransport) target;
            transport.authClient.connectionPool.evictAll();
            transport.anonymousClient.connectionPool.evictAll();
        } else {
            ((LoopTask) target).invoke();
        }
    }

    @Override
    public void run() {
        invoke();
    }
}
