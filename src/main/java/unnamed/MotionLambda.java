/*
 * An np1 class whose c runs one of five bodies selected by $classId; each body reads the target
 * and fraction captured at construction. The two-argument constructor always selects kind 4, the
 * default branch. The byte constructor lets callers choose any kind and set target and fraction
 * afterwards.
 */
package unnamed;

public final class MotionLambda implements np1 {
    public final byte $classId;
    public Object target;
    public float fraction;

    public MotionLambda(cj2 layoutManager, float f) {
        this.$classId = (byte) 4;
        this.target = layoutManager;
        this.fraction = f;
    }

    // Invokes the lambda with the given argument, returning a result.
    @Override
    public final Object c(Object p1) {
        switch (this.$classId) {
            case 0: {
                sh4 this_with = (sh4) this.target;
                float f = this.fraction;
                z34 $this$withContext = (z34) p1;
                float targetHeight = this_with.e.j.h();
                // The low 32 bits of o0 hold a float height, unpacked with intBitsToFloat.
                float height = Float.intBitsToFloat((int) ($this$withContext.o0 & 0xffffffffL));
                // Skipped when either height is NaN or the current height is zero, which avoids a
                // division by zero. For example, targetHeight 100 and height 50 give (100 + 50) /
                // 50 = 3, passed to y72.c with 0.5f.
                if (!Float.isNaN(targetHeight) && !Float.isNaN(height) && height != 0.0f) {
                    $this$withContext.j(rm.k($this$withContext, f));
                    $this$withContext.k(rm.l($this$withContext, f));
                    $this$withContext.p(y72.c(0.5f, (targetHeight + height) / height));
                }
                return n95.a;
            }

            case 1: {
                float endValue = this.fraction;
                jx3 this_with2 = (jx3) this.target;
                j41 waitingNode = (j41) p1;
                // s92.k compares z0() with the string "waiting".
                boolean waitingOnStartTouch = s92.k(waitingNode.z0(), "waiting");
                boolean shouldPause = false;
                if (waitingNode.m() != null) {
                    wc3 m = waitingNode.m();
                    m.getClass();
                    k41 axisDefaults = l41.a;
                    // A Horizontal node pauses when endValue is at most 30; any other orientation
                    // pauses when endValue lies in (30, 90]. For example, 45 pauses only a
                    // non-horizontal node.
                    if (m == wc3.Horizontal ? endValue <= 30.0f : endValue > 30.0f && endValue <= 90.0f) {
                        shouldPause = true;
                    }
                }
                boolean z = false;
                // X is sticky: once true it stays true, and since the lambda returns its negation,
                // every later call yields false.
                if (this_with2.X || (waitingOnStartTouch && shouldPause)) {
                    z = true;
                }
                this_with2.X = z;
                return !z;
            }

            case 2: {
                float f3 = this.fraction;
                ep4 it = (w33) this.target;
                qy0 $this$measure = (qy0) p1;
                $this$measure.getClass();
                // The width shrinks linearly with the state value: 0 gives 0.92 * f3, and 1 gives
                // 0.40 * f3.
                float w = (0.92f - ((Number) it.getValue()).floatValue() * 0.52f) * f3 + 0.0f;
                // The pixel width from W is shifted into the high 32 bits, leaving the low half
                // zero.
                return x72.a((long) $this$measure.W(w) << 32);
            }

            case 3: {
                l65 this$0 = (l65) this.target;
                float $this$withContext2 = this.fraction;
                long currentPositionMs = ((Long) p1).longValue();
                boolean isTimelineReset = this$0.g();
                if (!isTimelineReset) {
                    qg3 manualPositionWrapper = this$0.g;
                    long manualPositionMs = manualPositionWrapper.h();
                    // Long.MIN_VALUE marks that no base is recorded, so the first position seen
                    // becomes the base and the a.a value is set to TRUE.
                    if (manualPositionMs == Long.MIN_VALUE) {
                        manualPositionWrapper.i(currentPositionMs);
                        this$0.a.a.setValue(Boolean.TRUE);
                    }

                    long positionDeltaMs = manualPositionWrapper.h();
                    // The elapsed time since the base. For example, position 5000, base 3000 and
                    // speed 2 give 2000 / 2 = 1000.
                    long currentPlaybackPosition = currentPositionMs - positionDeltaMs;

                    // Scale the elapsed time by the speed when it is positive.
                    if (!($this$withContext2 <= 0.0f) && !Float.isNaN($this$withContext2)) {
                        currentPlaybackPosition = js2.g0((double) currentPlaybackPosition / $this$withContext2);
                    }

                    // f is updated only when b is null.
                    if (this$0.b == null) {
                        this$0.f.i(currentPlaybackPosition);
                    }

                    // The flag passed to h is true exactly when the scaling above was skipped.
                    boolean denominatorZero = $this$withContext2 <= 0.0f || Float.isNaN($this$withContext2);
                    this$0.h(currentPlaybackPosition, denominatorZero);
                }
                return n95.a;
            }

            default: {
                cj2 layoutManager = (cj2) this.target;
                float currentScrollX = this.fraction;
                u41 cacheCollection = (u41) p1;
                cacheCollection.getClass();
                ol1 defaults = f25.a;
                long backgroundColor = uf0.c(-28330334428856320L, 0.45f);

                ui2 controller = layoutManager.j();
                vi2 currentTrack = (vi2) nf0.S0(controller.n);
                int trackCount = 0;
                if (currentTrack != null) {
                    // If the entry from nf0.S0 has a equal to q - 1, the count is its i + j;
                    // otherwise it is p. With no entry, the count stays 0.
                    if (currentTrack.a == controller.q - 1) {
                        trackCount = currentTrack.i + currentTrack.j;
                    } else {
                        trackCount = controller.p;
                    }
                }
                float clampedScrollX = trackCount + currentScrollX;

                // The packed long holds the canvas width from d() in its high 32 bits and
                // currentScrollX in its low 32 bits.
                u41.E(cacheCollection, backgroundColor, 0L,
                        (long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (cacheCollection.d() >> 32))) << 32
                        | Float.floatToRawIntBits(currentScrollX) & 0xffffffffL, 0.0f, 122);

                // A second fill is drawn only when trackCount + currentScrollX is below the canvas
                // height in the low half of d(). It starts at that value and its height is the
                // remainder; for example, height 800 and value 600 leave 200.
                if (clampedScrollX < Float.intBitsToFloat((int) (cacheCollection.d() & 0xffffffffL))) {
                    long targetPlayHeadY = Float.floatToRawIntBits(clampedScrollX) & 0xffffffffL;
                    float width = Float.intBitsToFloat((int) (cacheCollection.d() >> 32));
                    float finalPlayHeadY = Float.intBitsToFloat((int) (cacheCollection.d() & 0xffffffffL)) - clampedScrollX;
                    u41.E(cacheCollection, backgroundColor, targetPlayHeadY,
                            (long) Float.floatToRawIntBits(width) << 32
                            | Float.floatToRawIntBits(finalPlayHeadY) & 0xffffffffL, 0.0f, 120);
                }
                return n95.a;
            }
        }
    }

    public MotionLambda(byte classId) {
        this.$classId = classId;
    }
}
