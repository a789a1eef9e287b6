package uniffi.yo;

/**
 * Receives the text of each state failure the native side reports.
 */
public interface StateDiagnostics {
    void failure(String message);
}
