/*
 * Maps times to byte positions for a stream by linear interpolation, always reports itself
 * seekable and returns the same point as both seek candidates.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.math.BigInteger;

public final class LinearSeekMap implements SeekableMap {
    public StreamBounds stream;

    @Override
    public final boolean isSeekable() {
        return true;
    }

    @Override
    public final SeekPoints getSeekPoints(long timeUs) {
        StreamBounds stream = this.stream;
        // Example: rate 16000 and time 2000000 µs give 32000. With start 100, end 100100 and
        // length 100000, the scaled value is 32000, and adding 100 and subtracting 30000 gives
        // 2100, kept between start and end minus 1. BigInteger keeps the multiply by the range
        // from overflowing.
        long bytePosition = stream.format.rate * timeUs / 1000000L;
        long startPos = stream.start;
        BigInteger position = BigInteger.valueOf(bytePosition);
        long endPos = stream.end;
        long clamped = Tags.constrain(position.multiply(BigInteger.valueOf(endPos - startPos))
                .divide(BigInteger.valueOf(stream.length)).longValue() + startPos
                - 30000L, stream.start, endPos - 1L);
        SeekPoint seekPoint = new SeekPoint(timeUs, clamped);
        SeekPoints result = new SeekPoints();
        result.first = seekPoint;
        result.second = seekPoint;
        VarHandle.storeStoreFence();
        return result;
    }

    @Override
    public final long getDurationUs() {
        StreamBounds stream = this.stream;
        StreamFormat format = stream.format;
        // Example: length 100000 at rate 16000 gives 6250000 µs; a zero rate throws
        // ArithmeticException.
        return stream.length * 1000000L
                / format.rate;
    }
}
