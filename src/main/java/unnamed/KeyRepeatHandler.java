/*
 * Keyboard handler for a value held within bounds. When enabled, a type-2 key event either moves
 * current by a step or jumps it to an end of the range, and the result goes to consumer. A type-1
 * event changes nothing and only reports whether the key belongs to the handled set. The handled
 * set depends on verticalKeys, and reverse flips the sign of the single steps. apply returns
 * Boolean.TRUE when the event is handled and Boolean.FALSE otherwise, including when disabled.
 */
package unnamed;

import android.view.KeyEvent;

public final class KeyRepeatHandler implements ActionFunction {
  public byte speed;

  public boolean enabled;

  public boolean verticalKeys;

  public boolean reverse;

  public FloatBounds bounds;

  public float current;

  public ActionFunction consumer;

  @Override
  public final Object apply(final Object event) {
    final KeyEvent keyEvent = ((KeyInput) event).nativeEvent;
    final boolean vertical = this.verticalKeys;
    final float value = this.current;
    final ActionFunction onChange = this.consumer;
    final FloatBounds range = this.bounds;
    // bounds is dereferenced before the enabled check, so it must be non-null even when the
    // handler is disabled.
    final float end = range.end;
    if (!this.enabled) {
      return Boolean.FALSE;
    }
    // Key codes are matched in their shifted form (code << 32).
    final int type = KeyEvents.getType(keyEvent);
    if (type == 2) {
      final float start = range.start;
      final float span = Math.abs(end - start);
      // Steps per range are speed + 1 for a positive speed and 100 otherwise, and step = |end -
      // start| / steps. For example, bounds 0..10 with speed 4 give 5 steps of 2.0; speed 0 gives
      // 100 steps of 0.1.
      int steps = this.speed;
      if (steps > 0) {
        steps++;
      } else {
        steps = 100;
      }
      final float step = span / steps;
      final int direction;
      if (this.reverse) {
        direction = -1;
      } else {
        direction = 1;
      }
      // A key matching the first pair of codes sends start and one matching the second pair sends
      // end, both without coerceIn. Only after these two pairs are the orientation-specific keys
      // tried.
      if (!KeyCodes.matches((long) keyEvent.getKeyCode() << 32, 523986010112L)
          && !KeyCodes.matches((long) keyEvent.getKeyCode() << 32, -4294967317474836480L)) {
        if (!KeyCodes.matches((long) keyEvent.getKeyCode() << 32, 528280977408L)
            && !KeyCodes.matches((long) keyEvent.getKeyCode() << 32, -4294967321769803776L)) {
          if (vertical) {
            final long key = (long) keyEvent.getKeyCode() << 32;
            // Vertical keys, in check order: the first pair moves by -direction·step and the
            // second by +direction·step. The last two pairs move by -big·direction·step and
            // +big·direction·step, where big is FloatMath.clamp applied to the integer steps / 10
            // with 1 and 10 (100 / 10 = 10; 5 / 10 = 0 before clamping).
            if (!KeyCodes.matches(key, 81604378624L) && !KeyCodes.matches(key, -4294967300294967296L)) {
              if (!KeyCodes.matches(key, 85899345920L) && !KeyCodes.matches(key, -4294967304589934592L)) {
                if (!KeyCodes.matches(key, 395136991232L) && !KeyCodes.matches(key, -4294967326064771072L)) {
                  if (!KeyCodes.matches(key, 399431958528L) && !KeyCodes.matches(key, -4294967330359738368L)) {
                    return Boolean.FALSE;
                  }
                  onChange.apply(Float.valueOf(FloatMath.coerceIn(FloatMath.clamp(steps / 10, 1, 10) * direction * step + value, range)));
                  return Boolean.TRUE;
                }
                onChange.apply(Float.valueOf(FloatMath.coerceIn(value - FloatMath.clamp(steps / 10, 1, 10) * direction * step, range)));
                return Boolean.TRUE;
              }
              onChange.apply(Float.valueOf(FloatMath.coerceIn(direction * step + value, range)));
              return Boolean.TRUE;
            }
            onChange.apply(Float.valueOf(FloatMath.coerceIn(value - direction * step, range)));
            return Boolean.TRUE;
          }
          final long key = (long) keyEvent.getKeyCode() << 32;
          // Horizontal keys: the first pair moves by +direction·step and the second by
          // -direction·step. The last two pairs, the same codes as the vertical case's last two,
          // move by +big·step and -big·step, which is the opposite sign to the vertical case, and
          // reverse does not affect them.
          if (!KeyCodes.matches(key, 94489280512L) && !KeyCodes.matches(key, -4294967313179869184L)) {
            if (!KeyCodes.matches(key, 90194313216L) && !KeyCodes.matches(key, -4294967308884901888L)) {
              if (!KeyCodes.matches(key, 395136991232L) && !KeyCodes.matches(key, -4294967326064771072L)) {
                if (!KeyCodes.matches(key, 399431958528L) && !KeyCodes.matches(key, -4294967330359738368L)) {
                  return Boolean.FALSE;
                }
                onChange.apply(Float.valueOf(FloatMath.coerceIn(value - FloatMath.clamp(steps / 10, 1, 10) * step, range)));
                return Boolean.TRUE;
              }
              onChange.apply(Float.valueOf(FloatMath.coerceIn(FloatMath.clamp(steps / 10, 1, 10) * step + value, range)));
              return Boolean.TRUE;
            }
            onChange.apply(Float.valueOf(FloatMath.coerceIn(value - direction * step, range)));
            return Boolean.TRUE;
          }
          onChange.apply(Float.valueOf(FloatMath.coerceIn(direction * step + value, range)));
          return Boolean.TRUE;
        }
        onChange.apply(Float.valueOf(end));
        return Boolean.TRUE;
      }
      onChange.apply(Float.valueOf(start));
      return Boolean.TRUE;
    }
    // Claims the same keys as type 2 for the current orientation, start and end pairs included,
    // without calling consumer.
    if (type == 1) {
      if (vertical) {
        final long key = (long) keyEvent.getKeyCode() << 32;
        if (!KeyCodes.matches(key, 81604378624L) && !KeyCodes.matches(key, -4294967300294967296L)
            && !KeyCodes.matches(key, 85899345920L) && !KeyCodes.matches(key, -4294967304589934592L)
            && !KeyCodes.matches(key, 523986010112L) && !KeyCodes.matches(key, -4294967317474836480L)
            && !KeyCodes.matches(key, 528280977408L) && !KeyCodes.matches(key, -4294967321769803776L)
            && !KeyCodes.matches(key, 395136991232L) && !KeyCodes.matches(key, -4294967326064771072L)
            && !KeyCodes.matches(key, 399431958528L) && !KeyCodes.matches(key, -4294967330359738368L)) {
          return Boolean.FALSE;
        }
        return Boolean.TRUE;
      }
      final long key = (long) keyEvent.getKeyCode() << 32;
      if (!KeyCodes.matches(key, 94489280512L) && !KeyCodes.matches(key, -4294967313179869184L)
          && !KeyCodes.matches(key, 90194313216L) && !KeyCodes.matches(key, -4294967308884901888L)
          && !KeyCodes.matches(key, 523986010112L) && !KeyCodes.matches(key, -4294967317474836480L)
          && !KeyCodes.matches(key, 528280977408L) && !KeyCodes.matches(key, -4294967321769803776L)
          && !KeyCodes.matches(key, 395136991232L) && !KeyCodes.matches(key, -4294967326064771072L)
          && !KeyCodes.matches(key, 399431958528L) && !KeyCodes.matches(key, -4294967330359738368L)) {
        return Boolean.FALSE;
      }
      return Boolean.TRUE;
    }
    return Boolean.FALSE;
  }
}
