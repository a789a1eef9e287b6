/*
 * Converts unsigned 64-bit values between the ULong type seen through the generic FfiConverter
 * interface and a plain Java long. The long is passed across the boundary and written as 8 bytes.
 * Object-typed overrides cast to ULong, or call ULong.a, and forward to the long-typed helpers,
 * which callers such as FfiConverterTypeYoVaultDoor call directly.
 */
package uniffi.yo;

import java.nio.ByteBuffer;

import unnamed.ULong;

public final class FfiConverterULong implements FfiConverter {
  public static final int $stable = 0;

  public static final FfiConverterULong INSTANCE = new FfiConverterULong();

  private FfiConverterULong() {}

  @Override
  public Object lift(Object value) {
    // longValue truncates a fractional Number such as a Double instead of rejecting it.
    return ULong.a(lift_I7RO_PI(((Number) value).longValue()));
  }

  public long lift_I7RO_PI(long value) {
    return value;
  }

  @Override
  public Object liftFromRustBuffer(RustBuffer.ByValue value) {
    return ULong.a(liftFromRustBuffer_I7RO_PI(value));
  }

  public long liftFromRustBuffer_I7RO_PI(RustBuffer.ByValue value) {
    return ((ULong) FfiConverter.super.liftFromRustBuffer(value)).X;
  }

  @Override
  public Object lower(Object value) {
    return lower_VKZWuLQ(((ULong) value).X);
  }

  public Long lower_VKZWuLQ(long value) {
    return value;
  }

  @Override
  public RustBuffer.ByValue lowerIntoRustBuffer(Object value) {
    return lowerIntoRustBuffer_VKZWuLQ(((ULong) value).X);
  }

  public RustBuffer.ByValue lowerIntoRustBuffer_VKZWuLQ(long value) {
    return FfiConverter.super.lowerIntoRustBuffer(ULong.a(value));
  }

  @Override
  public Object read(final ByteBuffer buf) {
    return ULong.a(read_I7RO_PI(buf));
  }

  public long read_I7RO_PI(final ByteBuffer buf) {
    // Consumes 8 bytes. Values from 2^63 upward appear as negative Java longs with the same bits,
    // so compare or print them as unsigned.
    return lift_I7RO_PI(buf.getLong());
  }

  @Override
  public void write(final Object value, final ByteBuffer buf) {
    write_4PLdz1A(((ULong) value).X, buf);
  }

  public void write_4PLdz1A(long value, final ByteBuffer buf) {
    buf.putLong(value);
  }

  @Override
  public long allocationSize_I7RO_PI(final Object value) {
    return allocationSize_PUiSbYQ(((ULong) value).X);
  }

  public long allocationSize_PUiSbYQ(long value) {
    // The width is fixed, which is why FfiConverterTypeYoVaultDoor can count 8 bytes for its time
    // field.
    return 8L;
  }
}
