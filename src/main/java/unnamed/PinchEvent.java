package unnamed;

/** A drag on a row of the camera screen while it is held: targetId is the row's friend key (ZoomHapticEffect). */
public final class PinchEvent {
    public final String targetId;

    public PinchEvent(String targetId) {
        this.targetId = targetId;
    }
}
