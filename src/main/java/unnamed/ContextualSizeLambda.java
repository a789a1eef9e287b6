/*
 * Draws a label badge from a context, label and packed size when the session lets the group run,
 * and skips it otherwise. The default kind uses the packed height capped at 40; kind 0 always
 * passes 32 and a smaller third argument.
 */
package unnamed;

import android.content.Context;
import kotlin.Unit;

public final class ContextualSizeLambda implements ConversationEvent {
    public final byte kind;
    public Context context;
    public String label;
    public long packedSize;

    public ContextualSizeLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object target, Object flags) {
        switch (kind) {
            default: {
                Session session = (Session) target;
                int value = (Integer) flags;
                // shouldRun gets the low bit of flags and whether the low two bits differ from 2.
                // For example, flags 2 gives (0, false) and flags 3 gives (1, true).
                if (session.shouldRun(value & 1, (value & 3) != 2)) {
                    float width = SizeWrapper.width(packedSize);
                    DpValue height = DpValue.of(SizeWrapper.height(packedSize));
                    DpValue max = DpValue.of(40.0f);
                    // Height is capped at the maximum
                    DpValue size = height.compareTo(max) > 0 ? max : height;
                    TextImages.drawLabelImage(context, label, 24.0f, width, size.value, session, 0x180);
                } else {
                    session.skip();
                }
                return Unit.INSTANCE;
            }
            case 0: {
                Session session = (Session) target;
                int value = (Integer) flags;
                if (session.shouldRun(value & 1, (value & 3) != 2)) {
                    TextImages.drawLabelImage(context, label, 20.0f, SizeWrapper.width(packedSize), 32.0f, session, 0x6180);
                } else {
                    session.skip();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
