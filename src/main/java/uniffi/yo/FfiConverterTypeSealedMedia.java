/*
 * Encodes a SealedMedia as its media descriptor, written by FfiConverterTypeYoMedia, followed by
 * its ciphertext bytes, written by FfiConverterByteArray. allocationSize, read and write all
 * handle the two parts in that order.
 */
package uniffi.yo;

import java.nio.ByteBuffer;

import org.jetbrains.annotations.NotNull;

@SuppressWarnings("RedundantVisibilityModifier")
public final class FfiConverterTypeSealedMedia implements FfiConverterRustBuffer<SealedMedia> {
  @NotNull
  public static final FfiConverterTypeSealedMedia INSTANCE = new FfiConverterTypeSealedMedia();
  public static final int $stable = 0;

  private FfiConverterTypeSealedMedia() {
  }

  @Override
  public long allocationSize_I7RO_PI(@NotNull SealedMedia value) {
    // The size is the media part's size plus the ciphertext's size, each taken from its own
    // converter.
    return ((FfiConverterTypeYoMedia.INSTANCE.allocationSize_I7RO_PI(value.getMedia()) + FfiConverterByteArray.INSTANCE.allocationSize_I7RO_PI(value.getCiphertext())));
  }

  @Override
  @NotNull
  public SealedMedia read(@NotNull ByteBuffer buf) {
    // The media is read first, which leaves the buffer position at the start of the ciphertext.
    return new SealedMedia(
      FfiConverterTypeYoMedia.INSTANCE.read(buf),
      FfiConverterByteArray.INSTANCE.read(buf)
    );
  }

  @Override
  public void write(@NotNull SealedMedia value, @NotNull ByteBuffer buf) {
    // The write order must match read: media first, then ciphertext.
    FfiConverterTypeYoMedia.INSTANCE.write(value.getMedia(), buf);
    FfiConverterByteArray.INSTANCE.write(value.getCiphertext(), buf);
  }
}
