/*
 * Writes the stored byte flag into a FlagHolder, and sets its enabled field to true only when the
 * flag equals 1.
 */
package unnamed;

public final class FlagsConsumer implements Sink {
   public byte flag;

   @Override
   public final void accept(Object value) {
      byte flag = this.flag;
      FlagHolder holder = (FlagHolder) value;
      holder.getClass();
      if (flag == 1) {
         holder.enabled = true;
      }

      holder.flags = flag;
   }
}
