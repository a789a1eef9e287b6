/*
 * Wraps a sync status byte; toString gives IN_PROGRESS for 0 and SUCCESS for any other value.
 */
package unnamed;

public final class SyncState extends NetworkUtil {
    public final byte state;

    public SyncState(byte b) {
        this.state = b;
    }

    @Override
    public final String toString() {
        return switch (this.state) {
            case 0 -> "IN_PROGRESS";
            default -> "SUCCESS";
        };
    }
}
