/*
 * Delivers a stored result to a target. accept casts its argument to ResultTarget and passes it
 * the info's key and value together with the mode, source, error and finished flag.
 */
package unnamed;

import java.io.IOException;

public final class ResultConsumer implements FloatMapper {
   public Mode mode;
   public IOException error;
   public boolean finished;
   public Source source;
   public ResultInfo info;

   @Override
   public final void accept(Object target) {
       ResultInfo info = this.info;
       Mode mode = this.mode;
       Source source = this.source;
       IOException e = this.error;
       boolean finished = this.finished;
       ((ResultTarget) target).deliver(info.key, info.value, mode, source, e, finished);
   }
}
