package unnamed;

import java.util.List;

/**
 * renderList's BoxWithConstraints content: each line in the title style when it fits between the
 * paddings (quantity digits counted at lineMetric, so a changing count does not change the fit),
 * else wrapped onto two lines at a smaller size (renderWrappedTitle).
 */
public final class ListContent implements ap1 {
    public byte startPadding;
    public byte endPadding;
    public List lines;
    public ScreenMetrics metrics;
    public CustomDataPacket measurer;
    public NodeKey style;
    public int lineMetric;

    @Override
    public Object f(Object scope, Object composer, Object changed) {
        Composer c = (Composer) composer;
        float available = ((BoxConstraintsScope) scope).maxWidth() - startPadding - endPadding;
        for (Object line : lines) {
            String text = (String) line;
            if (YoListKt.quantityWidth(metrics, measurer, style, lineMetric, text) <= available) {
                Texts.text(text, Paddings.padding(SizeModifier.FILL_WIDTH, startPadding, 0.0F, endPadding, 0.0F, 10), 0L,
                        0L, null, null, 0L, null, null, 0L, 0, false, 1, 0, style, c, 0, 0, 131070);
            } else {
                YoListKt.renderWrappedTitle(text, available, startPadding, endPadding, c, 0);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
