/*
 * Speed-changing audio stage that sends input through a SonicStage whose speed and pitch follow
 * clock.speedAt at the current frame position. setBuffer cuts each buffer at the next speed-change
 * frame, queues end of stream when that boundary is reached, and advances frameOffset by whole
 * frames. transform stores a pending format, setListener makes it active and works out the start
 * frame, and reset returns all formats to NOT_SET. activeFormat, cursor and pendingTimestamps are
 * read and written inside lock.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;

public final class SpeedAudioProcessor implements BufferCodec {
    public AudioFormat pendingFormat;
    public float speed;
    public AudioFormat outputFormat;
    public boolean drained;
    public AudioFormat activeFormat;
    public RelayOwner timeline;
    public boolean ended;
    public Object lock;
    public SonicStage processor;
    public LongQueue cursor;
    public boolean passthrough;
    public long frameOffset;
    public ArrayDeque pendingTimestamps;
    public RenderHost clock;

    /**
     * The first argument is used as a sample rate: inputDuration in microseconds becomes samples
     * (1,000,000 µs at 44100 gives 44100), then segments up to each speed change are scaled by the
     * speed at their start and summed.
     */
    public static void scaledDuration(int speed, long inputDuration, RenderHost clock) {
        long inputTime = Constants.scaleLargeValue(inputDuration, (long) speed, 1000000L, RoundingMode.HALF_EVEN);
        FloatMath.checkArgument(clock != null);
        FloatMath.checkArgument(speed > 0);
        FloatMath.checkArgument(inputTime >= 0L);
        long consumedDuration = 0L;
        long adjustedDuration = 0L;
        while (adjustedDuration < inputTime) {
            long timeUntilSpeedChange = FloatMath.nextSpeedChangePosition(speed, adjustedDuration, clock);
            if (timeUntilSpeedChange == -1L || timeUntilSpeedChange > inputTime) {
                timeUntilSpeedChange = inputTime;
            }
            FloatMath.checkArgument(adjustedDuration >= 0L);
            FloatMath.checkArgument(speed > 0);
            float speedAtTime = clock.speedAt(Constants.samplesToDurationUs(speed, adjustedDuration));
            float sampleRate = speed;
            float speedRatio = sampleRate / sampleRate * speedAtTime;
            double rateRatio = speedAtTime / speedAtTime;
            BigDecimal rateDecimal = new BigDecimal(String.valueOf(speedRatio));
            BigDecimal remainingDuration = BigDecimal.valueOf(timeUntilSpeedChange - adjustedDuration);
            // Ratios within about 0.00001 of 1 are treated as 1 and leave the duration undivided.
            if (rateRatio > 1.0000100135803223 || rateRatio < 0.9999899864196777) {
                remainingDuration = remainingDuration.divide(BigDecimal.valueOf(rateRatio), RoundingMode.HALF_EVEN);
            }
            long segmentDuration;
            if (speedRatio == 1.0f) {
                segmentDuration = remainingDuration.longValueExact();
            } else {
                segmentDuration = remainingDuration
                        .divide(rateDecimal, RoundingMode.HALF_EVEN)
                        .longValueExact();
                // Subtracts the accumulated fractional part of the per-sample step, floored, from
                // the rounded segment length.
                BigDecimal durationToRounding = BigDecimal.valueOf((long) speed);
                BigDecimal wholeRemaining = remainingDuration.divide(durationToRounding, 20, RoundingMode.HALF_EVEN);
                BigDecimal wholeSteps = durationToRounding.divide(rateDecimal, 20, RoundingMode.HALF_EVEN);
                segmentDuration -= wholeRemaining.multiply(wholeSteps.subtract(
                        wholeSteps.setScale(0, RoundingMode.FLOOR)))
                        .setScale(0, RoundingMode.FLOOR)
                        .longValueExact();
            }
            consumedDuration += segmentDuration;
            adjustedDuration = timeUntilSpeedChange;
        }
        Constants.samplesToDurationUs(speed, consumedDuration);
    }

    public final void flushPending() {
        synchronized (this.lock) {
            // Nothing happens while the active format has no sample rate (-1) or no timestamps are
            // queued; otherwise one cursor value and one timestamp are removed together.
            if (this.activeFormat.sampleRate != -1) {

                if (this.pendingTimestamps.isEmpty()) {
                    return;
                }
                long consumed = this.cursor.remove();
                if (this.pendingTimestamps.remove() == null) {
                    RenderHost clock = this.clock;
                    scaledDuration(this.activeFormat.sampleRate, consumed, clock);
                    throw null;
                }
                throw new ClassCastException();
            }
        }
    }

    @Override
    public final boolean isReady() {
        // True once transform has stored an output format other than NOT_SET.
        return !outputFormat.equals(AudioFormat.NOT_SET);
    }

    @Override
    public final ByteBuffer getBuffer() {
        return processor.takeOutput();
    }

    @Override
    public final AudioFormat transform(AudioFormat inputFormat) throws UnhandledAudioFormatException {
        // The input format is only recorded here; it becomes active at the next setListener.
        AudioFormat recyclePendingFormat = inputFormat;
        this.pendingFormat = recyclePendingFormat;
        AudioFormat recycleOutputFormat = this.processor.configure(inputFormat);
        this.outputFormat = recycleOutputFormat;
        return recycleOutputFormat;
    }

    @Override
    public final void flush() {
        // Marks input ended and queues end of stream at most once; drained stops a second one when
        // setBuffer already queued it at a speed boundary.
        this.ended = true;
        if (!this.drained) {
            this.processor.queueEndOfStream();
            this.drained = true;
        }
    }

    @Override
    public final boolean isDone() {
        // Done only after end of input was signalled and the SonicStage reports it has ended.
        return this.ended && this.processor.hasEnded();
    }

    @Override
    public final void setListener(StreamInfo stream) {
        this.ended = false;
        this.frameOffset = 0L;
        this.drained = false;
        synchronized (this.lock) {
            // Under lock, the pending format becomes active and the stage is flushed before the
            // start frame is computed from it.
            activeFormat = pendingFormat;
            processor.flushStream(stream);
            flushPending();

            long startMicros = stream.positionOffsetUs;
            if (passthrough) {
                // In passthrough mode the stream offset is first mapped through the timeline.
                startMicros = timeline.mediaTimeFor(startMicros);
            }

            // Rounds up to a frame index, e.g. 10,000 µs at 44100 Hz gives 441 and 10,001 µs gives
            // 442.
            this.frameOffset = Constants.scaleLargeValue(startMicros, (long) activeFormat.sampleRate, 1000000L, RoundingMode.UP);
        }
    }

    @Override
    public final void setBuffer(ByteBuffer buffer) {
        AudioFormat inputFormat;
        synchronized (this.lock) {
            // Only the format read takes the lock; the rest of the method uses this snapshot.
            inputFormat = this.activeFormat;
        }
        RenderHost clock = this.clock;
        long frameOffset = this.frameOffset;
        int sampleRateHz = inputFormat.sampleRate;
        FloatMath.checkArgument(frameOffset >= 0L);
        FloatMath.checkArgument(sampleRateHz > 0);
        // Speed in force at the current frame position, converted to microseconds.
        float newSpeed = clock.speedAt(Constants.samplesToDurationUs(sampleRateHz, frameOffset));
        RenderHost clock2 = this.clock;
        long positionDelta2 = this.frameOffset;
        // Frame position of the next speed change, or -1 if there is none.
        long timeUntilSpeedChange = FloatMath.nextSpeedChangePosition(inputFormat.sampleRate, positionDelta2, clock2);
        // On a new speed both speed and pitch are set to it and the stage is flushed, so drained
        // is cleared to allow a fresh end of stream later.
        if (newSpeed != this.speed) {
            this.speed = newSpeed;
            SonicStage recyclePositionDelta = this.processor;
            synchronized (recyclePositionDelta.lock) {
                SonicParams sonic = recyclePositionDelta.params;
                sonic.getClass();
                FloatMath.checkArgument(newSpeed > 0.0F);
                if (sonic.speed != newSpeed) {
                    sonic.speed = newSpeed;
                    sonic.pendingChange = true;
                }
            }

            SonicStage recyclePositionDelta1 = this.processor;
            synchronized (recyclePositionDelta1.lock) {
                SonicParams sonic = recyclePositionDelta1.params;
                sonic.getClass();
                FloatMath.checkArgument(newSpeed > 0.0F);

                if (sonic.pitch != newSpeed) {
                    sonic.pitch = newSpeed;
                    sonic.pendingChange = true;
                }
            }
            this.processor.flushStream(StreamInfo.DEFAULT);
            this.drained = false;
        }
        int limit = buffer.limit();
        int bytesUntilSpeedChange = -1;

        if (timeUntilSpeedChange != -1L) {
            // Limits input to the frames before the change, e.g. change at frame 1000, offset 900
            // and 4 bytes per frame allow 400 bytes.
            bytesUntilSpeedChange = (int) ((timeUntilSpeedChange - this.frameOffset) * inputFormat.bytesPerFrame);
            buffer.limit(Math.min(limit, buffer.position() + bytesUntilSpeedChange));
        }
        long bytesUntilSpeedChange2 = buffer.position();
        this.processor.queueInput(buffer);
        // If exactly that many bytes were taken the boundary was reached, so end of stream is
        // queued and drained records it.
        if (bytesUntilSpeedChange != -1 && (buffer.position() - bytesUntilSpeedChange2) == bytesUntilSpeedChange) {
            this.processor.queueEndOfStream();
            this.drained = true;
        }

        long bytesToAdvance = buffer.position() - bytesUntilSpeedChange2;
        // Consumed bytes must be whole frames; the offset then advances by frames and the caller's
        // limit is restored.
        boolean isAligned = bytesToAdvance % (long) inputFormat.bytesPerFrame == 0L;
        FloatMath.checkState("A frame was not queued completely.", isAligned);
        this.frameOffset = (bytesToAdvance / (long) inputFormat.bytesPerFrame) + this.frameOffset;
        buffer.limit(limit);
    }

    @Override
    public final long adjustTime(long mediaTime) {
        // Passthrough returns media time unchanged; otherwise the clock's speed changes are
        // applied.
        if (this.passthrough) {
            return mediaTime;
        }
        return FloatMath.durationAfterSpeedChanges(this.clock, mediaTime);
    }

    @Override
    public final void reset() {
        // setListener runs first, while pendingFormat still holds the old value, and the formats
        // are cleared afterwards.
        this.setListener(StreamInfo.DEFAULT);
        this.pendingFormat = AudioFormat.NOT_SET;
        this.outputFormat = AudioFormat.NOT_SET;

        synchronized (this.lock) {
            this.activeFormat = AudioFormat.NOT_SET;

            LongQueue c = this.cursor;
            // Empties the cursor queue by resetting head, tail to -1 and size, without touching
            // its storage.
            c.head = 0;
            c.tail = -1;
            c.size = 0;
            pendingTimestamps.clear();
        }

        this.speed = 1.0F;
        this.frameOffset = 0L;
        this.drained = false;
        this.processor.reset();
    }
}
