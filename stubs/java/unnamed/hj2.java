/*
 * Stand-in for androidx.lifecycle's Lifecycle.State (not served), as the shrunk files name it.
 */
package unnamed;

public enum hj2 {
    DESTROYED,
    INITIALIZED,
    CREATED,
    STARTED,
    RESUMED
}
