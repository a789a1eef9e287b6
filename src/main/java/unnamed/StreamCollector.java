/*
 * Forwards a composable call to CoroutineUtils.draw with the captured controller, config and mode.
 * It converts active and enabled to 0/1 ints and uses the incoming Integer only for a null check,
 * taking the change flags from changedFlags(3073).
 */
package unnamed;

import kotlin.Unit;

public final class StreamCollector implements SuspendFunction2 {
  public ToggleState controller;
  public boolean active;
  public boolean enabled;
  public IconSlot config;
  public byte mode;

  @Override
  public final Object invoke(Object p1, Object p2) {
    ToggleState ctrl = this.controller;
    int a = this.active ? 1 : 0;
    int b = this.enabled ? 1 : 0;
    IconSlot config = this.config;
    byte mode = this.mode;
    Composer composer = (Composer) p1;
    ((Integer) p2).getClass();
    CoroutineUtils.draw(ctrl, a, b, config, composer, DimensionUtil.changedFlags(3073), mode);
    return Unit.INSTANCE;
  }
}
