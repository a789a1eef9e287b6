/*
 * Adapts a two-argument suspend-function call into a composable draw. kind picks the draw routine,
 * which receives the captured session and config plus the composer passed as the first argument.
 */
package unnamed;

import kotlin.Unit;

public final class DispatchLambda implements SuspendFunction2 {
  public final byte kind;
  public SliderState session;
  public IconSlot config;

  /**
   * kind 0 routes to ModifierSet.draw and every other value to CoroutineLauncher.draw. session and
   * config are read only when invoke runs, so they are assigned after construction.
   */
  public DispatchLambda(byte kind) {
    this.kind = kind;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    byte kind = this.kind;
    Unit unit = Unit.INSTANCE;
    switch (kind) {
      case 0: {
        SliderState session = this.session;
        IconSlot config = this.config;
        p1 = (Composer) p1;
        ((Integer) p2).getClass();
        // The incoming Integer is only null-checked. The change flags handed to draw come from
        // changedFlags(57), not from that argument.
        int changed = DimensionUtil.changedFlags(57);
        ModifierSet.draw(session, config, (Composer) p1, changed);
        return unit;
      }
      default: {
        SliderState session = this.session;
        IconSlot config = this.config;
        p1 = (Composer) p1;
        ((Integer) p2).getClass();
        int changed = DimensionUtil.changedFlags(57);
        CoroutineLauncher.draw(session, config, (Composer) p1, changed);
        return unit;
      }
    }
  }
}
