/*
 * Resumes a suspended call by storing the value, setting label's top bit and re-entering
 * SuspendIntrinsics.run with this continuation.
 */
package unnamed;

public final class SuspendCallContinuation extends Continuation2 {
  public Object result; 
  public int label;

  public SuspendCallContinuation(CompletionHandle completion) {
    super(completion);
  }

  @Override
  public final Object invokeSuspend(Object value) {
    result = value;
    label |= 0x80000000;
    return SuspendIntrinsics.run(null, 0.0f, null, null, this);
  }
}
