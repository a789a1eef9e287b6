/*
 * Serializes the YoVaultDoor record as three fields in a fixed order: the kind as one byte via
 * FfiConverterUByte, the creation time as an 8-byte long via FfiConverterULong, then the confirmed
 * flag via FfiConverterBoolean. allocationSize_I7RO_PI, write and read all walk the fields in that
 * order. Changing the order in one method without the others misaligns every field after it.
 */
package uniffi.yo;

import java.nio.ByteBuffer;

// The ffi converter type implementations
public final class FfiConverterTypeYoVaultDoor implements FfiConverterRustBuffer<YoVaultDoor> {
  public static final int $stable = 0;

  public static final FfiConverterTypeYoVaultDoor INSTANCE = new FfiConverterTypeYoVaultDoor();

  private FfiConverterTypeYoVaultDoor() {}

  @Override
  public long allocationSize_I7RO_PI(final YoVaultDoor rustValue) {
    // The total is 1 byte for the kind plus 8 for the time plus whatever FfiConverterBoolean
    // reports for the flag.
    return FfiConverterUByte.INSTANCE.allocationSize_qRK8ubM(rustValue.getKind_w2LRezQ())
        + FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(rustValue.getCreatedMs_s_VKNKU())
        + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(rustValue.getConfirmed());
  }

  @Override
  public void write(final YoVaultDoor rustValue, final ByteBuffer buf) {
    // Write order is kind, then time, then flag, matching read.
    FfiConverterUByte.INSTANCE.write_0ky7B_Q(rustValue.getKind_w2LRezQ(), buf);
    FfiConverterULong.INSTANCE.write_4PLdz1A(rustValue.getCreatedMs_s_VKNKU(), buf);
    FfiConverterBoolean.INSTANCE.write(rustValue.getConfirmed(), buf);
  }

  @Override
  public YoVaultDoor read(final ByteBuffer buf) {
    // Java evaluates constructor arguments left to right, so the three reads consume buf in the
    // same order write filled it. The null is passed as the fourth argument.
    return new YoVaultDoor(
          FfiConverterUByte.INSTANCE.read_Wa3L5BU(buf),
          FfiConverterULong.INSTANCE.read_I7RO_PI(buf),
          FfiConverterBoolean.INSTANCE.read(buf),
          null
    );
  }

  @Override
  public YoVaultDoor liftFromRustBuffer(RustBuffer.ByValue value) {
    return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
  }

  @Override
  public RustBuffer.ByValue lowerIntoRustBuffer(YoVaultDoor rustValue) {
    return FfiConverterRustBuffer.super.lowerIntoRustBuffer(rustValue);
  }

  @Override
  public YoVaultDoor lift(RustBuffer.ByValue value) {
    return FfiConverterRustBuffer.super.lift(value);
  }

  @Override
  public RustBuffer.ByValue lower(YoVaultDoor rustValue) {
    return FfiConverterRustBuffer.super.lower(rustValue);
  }
}
