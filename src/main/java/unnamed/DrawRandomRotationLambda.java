/*
 * Merges four callbacks over one animatedValue: kinds 0 and 1 store a float read from an hd2
 * event, kind 2 draws a full-circle track plus an arc swept by that value, and any other kind
 * draws a line whose length follows it.
 */
package unnamed;

public final class DrawRandomRotationLambda implements ko1 {
    public jf3 animatedValue;
    // Selects which of the merged bodies c() runs
    public final byte kind;

    public DrawRandomRotationLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object c(Object obj) {
        switch (this.kind) {
            case 0:
                hd2 event = (hd2) obj;
                // The low 32 bits of l(0L) are read as the raw bits of a float.
                this.animatedValue.i(Float.intBitsToFloat((int) (event.l(0L) & 4294967295L)));
                return x75.a;
            case 1:
                hd2 event2 = (hd2) obj;
                this.animatedValue.i(Float.intBitsToFloat((int) (event2.l(0L) & 4294967295L)));
                return x75.a;
            case 2:
                t31 $this$Canvas = (t31) obj;
                float middleStrokeWidth = $this$Canvas.C(3.0f);
                rp4 innerGlowStroke = new rp4(middleStrokeWidth, 0.0f, 1, 0, 26);
                float middleRadius = middleStrokeWidth / 2.0f;
                // Insetting by half the stroke width on each side keeps the stroke inside the
                // canvas: width 100 and stroke 9 give top-left (4.5, 4.5) and size 91.
                float arcSize = Float.intBitsToFloat((int) ($this$Canvas.d() >> 32)) - middleStrokeWidth;
                t31.R($this$Canvas, tf0.c(-4294967296L, 0.35f), arcSize / 2.0f, 0L, innerGlowStroke, 108);
                // A value of 0.25 gives a 90 degree sweep.
                float randomStart = this.animatedValue.h() * 360.0f;
                $this$Canvas.F0(-4294967296L, -90.0f, randomStart,
                        ((long) Float.floatToRawIntBits(middleRadius) << 32) | (Float.floatToRawIntBits(middleRadius) & 4294967295L),
                        ((long) Float.floatToRawIntBits(arcSize) << 32) | (Float.floatToRawIntBits(arcSize) & 4294967295L),
                        innerGlowStroke);
                return x75.a;
            default:
                t31 $this$Canvas2 = (t31) obj;
                float width = Float.intBitsToFloat((int) ($this$Canvas2.d() >> 32));
                // On a 200-wide canvas a value of 0.5 ends the line at x 100, with y taken from
                // the low half of d(); 0L packs the start point (0, 0).
                float x = this.animatedValue.h() * width;
                float y = Float.intBitsToFloat((int) ($this$Canvas2.d() & 4294967295L));
                long end = ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 4294967295L);
                t31.E($this$Canvas2, -4294967296L, 0L, end, 0.0f, 122);
                return x75.a;
        }
    }
}
