/* Stands for androidx.work.ListenableWorker under the name the worker factory (MediaHelper) uses. */
package unnamed;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

public abstract class WorkerBase extends ListenableWorker {
    public WorkerBase(Context context, WorkerParameters parameters) {
        super(context, parameters);
    }
}
