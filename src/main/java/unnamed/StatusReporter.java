/*
 * Stores each event it is given in the shared AtomicReference and returns a label chosen by its
 * code. Codes 0 and 1 share a label, and any code other than 0 to 3 gets the default.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class StatusReporter implements StatusCallback {
   public final byte code;
   public AtomicReference holder;

   @Override
   public final Object describeEvent(StatusEvent event) {
      byte kind = this.code;
      AtomicReference reference = this.holder;
      switch (kind) {
         case 0:
            reference.set(event);
            return "Data closed";
         case 1:
            reference.set(event);
            return "Data closed";
         case 2:
            reference.set(event);
            return "acquireInputBuffer";
         case 3:
            reference.set(event);
            return "mReleasedFuture";
         default:
            reference.set(event);
            return "Terminate InputBuffer";
      }
   }

   /**
    * The constructor doesn't set holder, so it must be assigned before describeEvent runs.
    */
   public StatusReporter(byte kind) {
      this.code = kind;
   }
}
