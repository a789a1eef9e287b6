/*
 * Encodes a SeenThread as a thread string followed by an unsigned long, throughMs, with each part
 * handled by its own converter. read consumes the two parts in the same order that write emits
 * them.
 */
package uniffi.yo;

import java.nio.ByteBuffer;

import org.jetbrains.annotations.NotNull;

@SuppressWarnings("RedundantVisibilityModifier")
public final class FfiConverterTypeSeenThread implements FfiConverterRustBuffer<SeenThread> {
  @NotNull
  public static final FfiConverterTypeSeenThread INSTANCE = new FfiConverterTypeSeenThread();
  public static final int $stable = 0;

  private FfiConverterTypeSeenThread() {
  }

  @Override
  public long allocationSize_I7RO_PI(@NotNull SeenThread value) {
    // The size is the string's size plus the ULong's size, so a buffer sized from this fits
    // exactly what write produces.
    return ((FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getThread()) + FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(value.getThroughMs_s_VKNKU())));
  }

  /**
   * The string is read before the ULong; reading them in the other order would take the string's
   * bytes as the number.
   */
  @Override
  @NotNull
  public SeenThread read(@NotNull ByteBuffer buf) {
    // the trailing null fills the constructor's default-argument marker
    return new SeenThread(FfiConverterString.INSTANCE.read(buf), FfiConverterULong.INSTANCE.read_I7RO_PI(buf), null);
  }

  @Override
  public void write(@NotNull SeenThread value, @NotNull ByteBuffer buf) {
    // The thread is written first so its bytes come before throughMs, as read expects.
    FfiConverterString.INSTANCE.write(value.getThread(), buf);
    FfiConverterULong.INSTANCE.write_4PLdz1A(value.getThroughMs_s_VKNKU(), buf);
  }
}
