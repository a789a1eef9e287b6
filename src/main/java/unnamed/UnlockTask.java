package unnamed;

import app.jalvero.android.YoCameraTile;

/**
 * What a Quick Settings tile runs once the user has unlocked: kind 2 runs the target task (the
 * tile's StateDispatcher), kind 4 clicks the target camera tile again, now unlocked. Kind 3 is the
 * camera screen's: a while after a clip it lets the camera (CameraViewState) rest.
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
            case 3:
                ((CameraViewState) target).dismiss();
                break;
            default:
                ((YoCameraTile) target).onClick();
                break;
        }
    }
}
