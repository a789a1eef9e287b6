/*
 * Converts unsigned 16-bit values between the UShort type seen through the generic FfiConverter
 * interface and a plain Java short. The short is passed across the boundary and written as 2
 * bytes. Object-typed overrides cast to UShort, or call UShort.a, and forward to the short-typed
 * helpers. Lifting and lowering only narrow or pass the bits through unchanged.
 */
package uniffi.yo;

import java.nio.ByteBuffer;

import unnamed.UShort;

public final class FfiConverterUShort implements FfiConverter {
  public static final int $stable = 0;

  public static final FfiConverterUShort INSTANCE = new FfiConverterUShort();

  private FfiConverterUShort() {}

  @Override
  public Object lift(Object value) {
    // shortValue keeps the low 16 bits, so 65535 becomes -1 with the same bit pattern.
    return UShort.a(lift_BwKQO78_2(((Number) value).shortValue()));
  }

  public final short lift_BwKQO78(int value) {
    // The int form is narrowed to 16 bits, so 70000 becomes 4464.
    return (short) value;
  }

  public short lift_BwKQO78_2(short value) {
    return value;
  }

  @Override
  public Object liftFromRustBuffer(RustBuffer.ByValue value) {
    return UShort.a(liftFromRustBuffer_BwKQO78(value));
  }

  public short liftFromRustBuffer_BwKQO78(RustBuffer.ByValue value) {
    return ((UShort) FfiConverter.super.liftFromRustBuffer(value)).X;
  }

  @Override
  public Object lower(Object value) {
    return lower_xj2QHRw(((UShort) value).X);
  }

  public Short lower_xj2QHRw(short value) {
    return value;
  }

  @Override
  public RustBuffer.ByValue lowerIntoRustBuffer(Object value) {
    return lowerIntoRustBuffer_xj2QHRw(((UShort) value).X);
  }

  public RustBuffer.ByValue lowerIntoRustBuffer_xj2QHRw(short value) {
    return FfiConverter.super.lowerIntoRustBuffer(UShort.a(value));
  }

  @Override
  public Object read(final ByteBuffer buf) {
    return UShort.a(read_BwKQO78(buf));
  }

  public short read_BwKQO78(final ByteBuffer buf) {
    // Consumes 2 bytes in the buffer's byte order.
    return lift_BwKQO78_2(buf.getShort());
  }

  @Override
  public void write(final Object value, final ByteBuffer buf) {
    write_vckuEUM(((UShort) value).X, buf);
  }

  public void write_vckuEUM(short value, final ByteBuffer buf) {
    buf.putShort(value);
  }

  public long allocationSize_AGRhNks(short value) {
    // Always 2, matching the single putShort in write.
    return 2L;
  }

  @Override
  public long allocationSize_I7RO_PI(final Object value) {
    return allocationSize_AGRhNks(((UShort) value).X);
  }
}
