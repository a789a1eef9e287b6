/* Stands for WorkManager's log tags (not served). */
package unnamed;

public final class WorkTags {
    public static final String WORKER_FACTORY = "WM-WorkerFactory";

    private WorkTags() {
    }
}
