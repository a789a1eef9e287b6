/*
 * Names nine recording states as plain constants with no attached data.
 */
package unnamed;

public enum RecordingState {
    CONFIGURING,
    PENDING_RECORDING,
    PENDING_PAUSED,
    IDLING,
    RECORDING,
    PAUSED,
    STOPPING,
    RESETTING,
    ERROR
}
