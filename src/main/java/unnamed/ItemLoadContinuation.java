/*
 * Coroutine body that marks item $index of its ListController as loaded through setLoaded($index,
 * true). create builds a fresh instance with the same controller and index for each run, and
 * invoke creates one and runs it straight away.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;

public final class ItemLoadContinuation extends ContinuationImpl implements Function2 {
  public final int $index;

  public final ListController $controller;

  public ItemLoadContinuation(
      final ListController $controller,
      final int $index,
      final StateHolder2 completion) {
    super(2, completion);
    this.$controller = $controller;
    this.$index = $index;
  }

  @Override
  public final Object invoke(final Object value, final Object completion) {
    ((ItemLoadContinuation) create((StateHolder2) completion, (CoroutineScope3)
        value)).invokeSuspend(Unit.INSTANCE);
    return Unit.INSTANCE;
  }

  @Override
  public final StateHolder2 create(final StateHolder2 completion, final Object value) {
    return new ItemLoadContinuation($controller, $index, completion);
  }

  @Override
  public final Object invokeSuspend(final Object $result) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    // A failed resume throws here, so setLoaded is skipped and the item is left as it was.
    ResultUtils.throwOnFailure($result);
    $controller.setLoaded($index, true);
    return Unit.INSTANCE;
  }
}
