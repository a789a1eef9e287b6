/*
 * Holds only a log tag, built by LogManager.j from a fixed label.
 */
package unnamed;

public abstract class BatteryTracker {
    public static final String TAG = LogManager.j("BatteryChrgTracker");
}
