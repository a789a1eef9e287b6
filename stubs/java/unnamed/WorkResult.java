/* Stands for androidx.work.ListenableWorker.Result under the name the work files use. */
package unnamed;

import androidx.work.ListenableWorker;

public abstract class WorkResult extends ListenableWorker.Result {}
