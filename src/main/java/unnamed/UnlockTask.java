package unnamed;

import app.jalvero.android.YoCameraTile;

/**
 * What a Quick Settings tile runs once the user has unlocked: kind 2 runs the target task (the
 * tile's StateDispatcher), kind 4 clicks the target camera tile again, now unlocked.
 */
public final class UnlockTask implements Runnable {
    public final byte kind;
    public Object target;

    public UnlockTask(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2:
                ((ActionRunnable) target).run();
                break;
            default:
                ((YoCameraTile) target).onClick();
                break;
        }
    }
}
