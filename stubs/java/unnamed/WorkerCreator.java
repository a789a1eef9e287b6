/* Stands for androidx.work.WorkerFactory (not served): what makes workers from their class names (MediaHelper.createWorker). */
package unnamed;

public interface WorkerCreator {}
