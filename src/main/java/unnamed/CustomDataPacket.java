package unnamed;

import java.util.List;

/**
 * YoListKt's measurer: the width and height of a text in a style (packed, width in the high 32
 * bits, pixels) from the composition's text measurer, kept in an LRU cache, and the line metric.
 */
public final class CustomDataPacket {
    public AnimatedValue textMeasurer;
    public MeasureCache cache;
    public LazyValue lineMetric;

    public long measureSize(String text, NodeKey style) {
        List<Object> key = List.of(text, style.fontSize);
        Long size = cache.get(key);
        if (size == null) {
            size = textMeasurer.measure(text, style).size;
            cache.put(key, size);
        }
        return size;
    }

    public int measureWidth(String text, NodeKey style) {
        return (int) (measureSize(text, style) >> 32);
    }
}
