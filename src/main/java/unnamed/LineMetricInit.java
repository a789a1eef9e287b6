package unnamed;

/**
 * The lazy line metric of a YoListKt measurer (kind 7): the widest digit in the title style, in
 * pixels, which every quantity digit counts as so a changing count does not move the text.
 */
public final class LineMetricInit implements kotlin.jvm.functions.Function0<Object> {
    public final byte kind;
    public Object owner;

    public LineMetricInit(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        CustomDataPacket measurer = (CustomDataPacket) owner;
        int widest = 0;
        for (char digit = '0'; digit <= '9'; digit++) {
            widest = Math.max(widest, measurer.measureWidth(String.valueOf(digit), YoListKt.TITLE_STYLE));
        }
        return widest;
    }
}
