/*
 * Reads the current number from an animated value and applies it to the target: kind 0 as inverted
 * alpha, kind 1 as alpha, and other kinds as a pixel offset packed into a long.
 */
package unnamed;

import kotlin.Unit;

public final class FloatValueApplier implements Text {
    public final byte kind;

    public AnimatedValue valueSource;

    public FloatValueApplier(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object target) {
        AnimatedValue source = valueSource;
        switch (kind) {
            case 0: {
                Defaults particles = (Defaults) target;
                particles.getClass();
                float value = ((Number) source.getValue()).floatValue();
                // Example: value 0.25 gives alpha 0.75 here and 0.25 in kind 1.
                particles.setAlpha(1.0f - value);
                return Unit.INSTANCE;
            }
            case 1: {
                Defaults particles = (Defaults) target;
                particles.getClass();
                float value = ((Number) source.getValue()).floatValue();
                particles.setAlpha(value);
                return Unit.INSTANCE;
            }
            default: {
                float value = ((Number) source.getValue()).floatValue();
                // Adding 0.0f turns -0.0f into +0.0f and leaves every other value unchanged.
                float packed = value + 0.0f;
                DensityScope density = (DensityScope) target;
                // Pixel value goes into the upper 32 bits
                return PackedIntPair.of((long) density.toPixels(packed) << 32);
            }
        }
    }
}
