package uniffi.yo;

/**
 * A lock held around state writes; unlock says whether the holder finished gracefully.
 */
public interface StateLock {
    void lock() throws YoException;

    boolean held();

    void unlock(boolean graceful);
}
