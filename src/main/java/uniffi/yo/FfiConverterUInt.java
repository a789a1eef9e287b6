/*
 * Converts unsigned 32-bit ints between the UInt type seen through the generic FfiConverter
 * interface and a plain Java int. The int is what crosses the boundary and is written to the
 * buffer as 4 bytes. Object-typed overrides cast to UInt, or call UInt.a, and forward to the
 * int-typed helpers. Lifting and lowering pass the bits through unchanged.
 */
package uniffi.yo;

import java.nio.ByteBuffer;

import unnamed.UInt;

public final class FfiConverterUInt implements FfiConverter {
  public static final int $stable = 0;

  public static final FfiConverterUInt INSTANCE = new FfiConverterUInt();

  private FfiConverterUInt() {}

  @Override
  public Object lift(Object value) {
    // intValue accepts any Number, so a Long of 4294967295 keeps its low 32 bits and becomes -1 as
    // a Java int with the same bit pattern.
    return UInt.a(lift_OGnWXxg(((Number) value).intValue()));
  }

  public int lift_OGnWXxg(int value) {
    return value;
  }

  @Override
  public Object liftFromRustBuffer(RustBuffer.ByValue value) {
    return UInt.a(liftFromRustBuffer_OGnWXxg(value));
  }

  public int liftFromRustBuffer_OGnWXxg(RustBuffer.ByValue value) {
    return ((UInt) FfiConverter.super.liftFromRustBuffer(value)).X;
  }

  @Override
  public Object lower(Object value) {
    return lower_WZ4Q5Ns(((UInt) value).X);
  }

  public Integer lower_WZ4Q5Ns(int value) {
    return value;
  }

  @Override
  public RustBuffer.ByValue lowerIntoRustBuffer(Object value) {
    return lowerIntoRustBuffer_WZ4Q5Ns(((UInt) value).X);
  }

  public RustBuffer.ByValue lowerIntoRustBuffer_WZ4Q5Ns(int value) {
    return FfiConverter.super.lowerIntoRustBuffer(UInt.a(value));
  }

  @Override
  public Object read(final ByteBuffer buf) {
    return UInt.a(read_OGnWXxg(buf));
  }

  public int read_OGnWXxg(final ByteBuffer buf) {
    // Consumes 4 bytes in the buffer's byte order. Values above 2^31-1 appear negative in Java but
    // keep their bits.
    return lift_OGnWXxg(buf.getInt());
  }

  @Override
  public void write(final Object value, final ByteBuffer buf) {
    write_qim9Vi0(((UInt) value).X, buf);
  }

  public void write_qim9Vi0(int value, final ByteBuffer buf) {
    buf.putInt(value);
  }

  @Override
  public long allocationSize_I7RO_PI(final Object value) {
    return allocationSize_j8A87jM(((UInt) value).X);
  }

  public long allocationSize_j8A87jM(int value) {
    // Fixed at 4 regardless of the value.
    return 4L;
  }
}
