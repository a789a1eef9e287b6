/*
 * Cancellation listener whose action depends on branch. For 0 it cancels the Job held in value, so
 * value must be set first. For any other branch it treats value as a SliderState, ignores null,
 * and sets both its animation's background and color to ColorUtils.valueOf(ColorUtils.EMPTY).
 */
package unnamed;

import android.os.CancellationSignal;
import kotlinx.coroutines.Job;

public final class CancelCallback implements CancellationSignal.OnCancelListener {
  public final byte branch;

  public Object value;

  public CancelCallback(final byte branch) {
    this.branch = branch;
  }

  @Override
  public final void onCancel() {
    final byte selected = this.branch;
    final Object value = this.value;
    if (selected != 0) {
      SliderState state = (SliderState) value;
      if (state != null) {
        final AnimationState tickAnim = state.animation;
        if (tickAnim != null) {
          final long emptyValue = ColorUtils.EMPTY;
          tickAnim.background.setValue(ColorUtils.valueOf(emptyValue));
        }
        final AnimationState trackAnim = state.animation;
        if (trackAnim != null) {
          final long emptyValue = ColorUtils.EMPTY;
          trackAnim.color.setValue(ColorUtils.valueOf(emptyValue));
        }
      }
    } else {
      ((Job) value).cancel(null);
    }
  }
}
