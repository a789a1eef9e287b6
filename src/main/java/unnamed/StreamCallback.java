/*
 * Callback pair invoked when an se4 stream opens and when its nu2 owner closes.
 */
package unnamed;

public interface StreamCallback {
    void onStreamOpened(se4 stream);

    void onStreamClosed(nu2 owner);
}
