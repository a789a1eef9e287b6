/*
 * Sends one SurfaceEvent for its surface to its consumer: mode 0 sends event code 2, mode 1 sends
 * code 3 and any other mode sends code 4. consumer and surface must be assigned before run.
 */
package unnamed;

import android.view.Surface;

public final class SurfaceEventRunnable implements Runnable {
    public EventSink consumer;
    public Surface surface;
    public final byte mode;

    public SurfaceEventRunnable(byte mode) {
        this.mode = mode;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:consumer.accept(SurfaceEvent.of(2, surface));
                    return;
            case 1:
                consumer.accept(SurfaceEvent.of(3, surface));
                return;
            default:consumer.accept(SurfaceEvent.of(4, surface));
                    return;
        }
    }
}
