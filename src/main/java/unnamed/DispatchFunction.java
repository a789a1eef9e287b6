/*
 * Two-argument composable callback whose mode byte chooses which icon renderer receives the stored
 * offset and icon slot. Modes 0 and 1 draw a leading or a trailing icon. Modes 2 and 3 render only
 * when the composer says the group must execute, and any other mode renders without that check.
 * The first argument is always cast to Composer and the second to Integer, and every branch
 * returns Unit.
 */
package unnamed;

import kotlin.Unit;

public final class DispatchFunction implements SuspendFunction2 {
    public long offset;
    public IconSlot callback;
    /**
     * Fixed at construction and read on each invoke to pick the branch; values outside 0 to 3 fall
     * to the default branch.
     */
    public final byte mode;

    public DispatchFunction(byte mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = mode;
        Unit unit = Unit.INSTANCE;
        switch (b) {
            case 0: {
                long j = this.offset;
                IconSlot iconSlot = this.callback;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                IconComposables.leadingIcon(j, iconSlot, composer, ByteUtils2.changedFlags(1));
                return unit;
            }
            case 1: {
                long j = this.offset;
                IconSlot iconSlot = this.callback;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                IconComposables.trailingIcon(j, iconSlot, composer2, ByteUtils2.changedFlags(1));
                return unit;
            }
            case 2: {
                long j2 = this.offset;
                IconSlot iconSlot2 = this.callback;
                Composer composer3 = (Composer) obj;
                int flags = (Integer) obj2;
                // Bit 0 and whether bits 0 to 1 differ from 2 decide execution, e.g. flags 2 gives
                // (0, false) and flags 3 gives (1, true); when not executing, the composer skips
                // to the end of this group instead of rendering.
                if (composer3.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    DispatchKt.render(j2, iconSlot2, composer3, 0);
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                long j3 = this.offset;
                IconSlot iconSlot3 = this.callback;
                Composer composer4 = (Composer) obj;
                int flags = (Integer) obj2;
                if (composer4.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    // Mode 3 repeats mode 2 exactly, passing 0 as the changed flags to render.
                    DispatchKt.render(j3, iconSlot3, composer4, 0);
                } else {
                    composer4.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                long j = this.offset;
                IconSlot iconSlot = this.callback;
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Unlike modes 2 and 3, the default branch renders with no skip check.
                DispatchKt.render(j, iconSlot, composer5, ByteUtils2.changedFlags(1));
                return unit;
            }
        }
    }
}
