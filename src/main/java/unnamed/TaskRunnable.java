/*
 * Runs one of three actions on a shared TaskTarget, chosen by id. Id 0 cancels any callback and
 * clears the queue, and id 1 increments pendingCount and then drains. Any other id shuts the
 * worker down when the queue is empty, and otherwise sets pending.
 */
package unnamed;

public final class TaskRunnable implements ThrowingRunnable {
   public TaskTarget target;
   public final byte id;

   public TaskRunnable(byte id) {
      this.id = id;
   }

   @Override
   public final void run() throws TaskException, TaskFailure {
      byte id = this.id;
      TaskTarget target = this.target;
      switch (id) {
         case 0: {
            Cancelable callback = target.callback;
            if (callback != null) {
               callback.cancel();
            }

            target.queue.clear();
            return;
         }
         case 1:
            target.pendingCount++;
            target.drain();
            return;
         default:
            if (target.queue.isEmpty()) {
               TaskWorker worker = target.worker;
               worker.getClass();
               worker.shutdown();
               ThreadUtil.release();
            } else {
               target.pending = true;
            }
            return;
      }
   }
}
