package unnamed;

/** A callback with nothing to say but that it happened (YoHttpTransport's clockRetry and upgradeHandler). */
public interface Trigger {
    void trigger();
}
