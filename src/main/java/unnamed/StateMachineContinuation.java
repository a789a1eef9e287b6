/*
 * Resumes a StateMachine: invokeSuspend stores the resumed result, sets the sign bit of label, and
 * calls machine.step again with this continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class StateMachineContinuation extends Continuation2 {
   public Object result;
   public int label;
   public final StateMachine machine;

   public StateMachineContinuation(StateMachine machine, Continuation completion) {
      super(completion);
      this.machine = machine;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.machine.step(0L, null, this);
   }
}
