/*
 * Executor that runs each task synchronously on the calling thread when branch is non-zero, and
 * otherwise forwards it to the executor held by ServiceLocator's delegate.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class DispatchExecutor implements Executor {
  public final byte branch;

  public DispatchExecutor(final byte branch) {
    super();
    this.branch = branch;
  }

  @Override
  public final void execute(final Runnable runnable) {
    final byte selected = this.branch;
    if (selected != 0) {
      runnable.run();
    } else {
      ServiceLocator.getInstance().delegate.executor.execute(runnable);
    }
  }
}
