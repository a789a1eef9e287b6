package unnamed;

import java.util.List;

/** renderAvatars' BoxWithConstraints content: the items (senders' initials) side by side in the avatar style. */
public final class AvatarsContent implements ap1 {
    public ScreenMetrics metrics;
    public List items;
    public NodeKey style;
    public byte startPadding;
    public byte endPadding;
    public CustomDataPacket measurer;

    @Override
    public Object f(Object scope, Object composer, Object changed) {
        Composer c = (Composer) composer;
        float available = ((BoxConstraintsScope) scope).maxWidth() - startPadding - endPadding;
        float used = 0.0F;
        for (Object item : items) {
            String text = (String) item;
            // As many as fit between the paddings.
            used += metrics.pxToDp(measurer.measureWidth(text + " ", style));
            if (used > available) break;
            Texts.text(text, EmptyModifier.INSTANCE, 0L, 0L,
                    null, null, 0L, null, null, 0L, 0, false, 1, 0, style, c, 0, 0, 131070);
        }
        return kotlin.Unit.INSTANCE;
    }
}
