/* Stands for WorkManager's WorkContinuationImpl (not served): requests enqueued together, after their parents. */
package unnamed;

import androidx.work.OneTimeWorkRequest;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class WorkContinuation {
    public final WorkScope scope;
    public final List<OneTimeWorkRequest> requests;
    public final List<WorkContinuation> parents;
    public final List<String> allIds = new ArrayList<>();
    public boolean enqueued;

    public WorkContinuation(WorkScope scope, List<OneTimeWorkRequest> requests, List<WorkContinuation> parents) {
        this.scope = scope;
        this.requests = requests;
        this.parents = parents;
        for (OneTimeWorkRequest request : requests) {
            allIds.add(request.getId().toString());
        }
    }

    /** The ids of every request this continuation waits for, through all its parents. */
    public static HashSet<String> collectPrerequisites(WorkContinuation continuation) {
        HashSet<String> ids = new HashSet<>();
        for (WorkContinuation parent : continuation.parents) {
            ids.addAll(parent.allIds);
            ids.addAll(collectPrerequisites(parent));
        }
        return ids;
    }

    @Override
    public String toString() {
        return "WorkContinuation" + allIds;
    }
}
