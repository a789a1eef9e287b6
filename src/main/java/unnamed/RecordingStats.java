/*
 * Value holding a recording's duration in nanoseconds, its byte count and its audio stats. create
 * accepts zero or positive numbers, rejects negatives through checkArgument, and fences before
 * returning the filled object. equals and hashCode use all three fields, so audioStats must be
 * non-null for either to work.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class RecordingStats {

    public long durationNanos;
    public AudioStats audioStats;
    public long numBytes;

    public static RecordingStats create(long nanos, long bytes, AudioStats stats) {
        // A duration of 0 passes this check; only negative values are rejected.
        DimensionUtil.checkArgument("duration must be positive value.", nanos >= 0);
        DimensionUtil.checkArgument("bytes must be positive value.", bytes >= 0);
        RecordingStats result = new RecordingStats();
        result.durationNanos = nanos;
        result.numBytes = bytes;
        result.audioStats = stats;
        VarHandle.storeStoreFence();
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof RecordingStats) {
            RecordingStats o = (RecordingStats) other;
            if (this.durationNanos == o.durationNanos
                    && this.numBytes == o.numBytes
                    && this.audioStats.equals(o.audioStats)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each long is folded by XOR of its high and low halves: 2^32+1 folds to 0.
        int durMix = (int) (this.durationNanos ^ (this.durationNanos >>> 32));
        int bytesMix = (int) (this.numBytes ^ (this.numBytes >>> 32));
        // Each field is mixed by XOR and then multiplication by 1000003, with int overflow
        // allowed.
        int result = (durMix ^ 1000003) * 1000003;
        result = (result ^ bytesMix) * 1000003;
        return result ^ this.audioStats.hashCode();
    }

    @Override
    public String toString() {
        return "RecordingStats{recordedDurationNanos=" + this.durationNanos
                + ", numBytesRecorded=" + this.numBytes
                + ", audioStats=" + this.audioStats + "}";
    }
}
