/*
 * Serializes ProductShareLimits as two unsigned ints, photos then videos, delegating each field to
 * FfiConverterUInt. allocationSize, read and write all visit the fields in that same order, and
 * that shared order is the only thing that tells the two same-typed fields apart.
 */
package uniffi.yo;

import java.nio.ByteBuffer;

import org.jetbrains.annotations.NotNull;

@SuppressWarnings("RedundantVisibilityModifier")
public final class FfiConverterTypeProductShareLimits implements FfiConverterRustBuffer<ProductShareLimits> {
  @NotNull
  public static final FfiConverterTypeProductShareLimits INSTANCE = new FfiConverterTypeProductShareLimits();
  public static final int $stable = 0;

  private FfiConverterTypeProductShareLimits() {
  }

  @Override
  public long allocationSize_I7RO_PI(@NotNull ProductShareLimits value) {
    // The size is the sum of the two field sizes as FfiConverterUInt reports them, so a buffer
    // sized from this fits exactly what write emits.
    return ((FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(value.getPhotos_pVg5ArA()) + FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(value.getVideos_pVg5ArA())));
  }

  /**
   * Arguments are evaluated left to right, so the first UInt read becomes photos and the second
   * becomes videos, mirroring write.
   */
  @Override
  @NotNull
  public ProductShareLimits read(@NotNull ByteBuffer buf) {
    // the trailing null fills the constructor's default-argument marker
    return new ProductShareLimits(
      FfiConverterUInt.INSTANCE.read_OGnWXxg(buf),
      FfiConverterUInt.INSTANCE.read_OGnWXxg(buf),
      null
    );
  }

  @Override
  public void write(@NotNull ProductShareLimits value, @NotNull ByteBuffer buf) {
    // Photos must go first because read takes the fields by position.
    FfiConverterUInt.INSTANCE.write_qim9Vi0(value.getPhotos_pVg5ArA(), buf);
    FfiConverterUInt.INSTANCE.write_qim9Vi0(value.getVideos_pVg5ArA(), buf);
  }
}
