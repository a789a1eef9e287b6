/*
 * Converts an unsigned byte, held as a Java byte, between the UByte type seen through the generic
 * FfiConverter interface and the raw byte used on the buffer. The Object-typed overrides cast to
 * UByte, or call UByte.a, and forward to byte-typed helpers. Typed callers such as
 * FfiConverterTypeYoVaultDoor use those helpers directly. The value always takes one byte.
 */
package uniffi.yo;

import java.nio.ByteBuffer;

import unnamed.UByte;

public final class FfiConverterUByte implements FfiConverter {
  public static final int $stable = 0;

  public static final FfiConverterUByte INSTANCE = new FfiConverterUByte();

  private FfiConverterUByte() {}

  @Override
  public Object lift(Object value) {
    // Any Number is accepted, and byteValue keeps only the low 8 bits, so 300 becomes 44.
    return UByte.a(lift_Wa3L5BU_2(((Number) value).byteValue()));
  }

  public final byte lift_Wa3L5BU(int value) {
    // The narrowing cast keeps the low 8 bits, so 255 keeps bit pattern 0xFF and reads in Java as
    // -1.
    return (byte) value;
  }

  public byte lift_Wa3L5BU_2(byte value) {
    return value;
  }

  @Override
  public Object liftFromRustBuffer(RustBuffer.ByValue value) {
    return UByte.a(liftFromRustBuffer_Wa3L5BU(value));
  }

  public byte liftFromRustBuffer_Wa3L5BU(RustBuffer.ByValue value) {
    return ((UByte) FfiConverter.super.liftFromRustBuffer(value)).X;
  }

  @Override
  public Object lower(Object value) {
    return lower_7apg3OU(((UByte) value).X);
  }

  public Byte lower_7apg3OU(byte value) {
    return value;
  }

  @Override
  public RustBuffer.ByValue lowerIntoRustBuffer(Object value) {
    return lowerIntoRustBuffer_7apg3OU(((UByte) value).X);
  }

  public RustBuffer.ByValue lowerIntoRustBuffer_7apg3OU(byte value) {
    return FfiConverter.super.lowerIntoRustBuffer(UByte.a(value));
  }

  @Override
  public Object read(final ByteBuffer buf) {
    return UByte.a(read_Wa3L5BU(buf));
  }

  public byte read_Wa3L5BU(final ByteBuffer buf) {
    // Consumes exactly one byte and advances the buffer position by one.
    return lift_Wa3L5BU_2(buf.get());
  }

  @Override
  public void write(final Object value, final ByteBuffer buf) {
    write_0ky7B_Q(((UByte) value).X, buf);
  }

  public void write_0ky7B_Q(byte value, final ByteBuffer buf) {
    buf.put(value);
  }

  @Override
  public long allocationSize_I7RO_PI(final Object value) {
    return allocationSize_qRK8ubM(((UByte) value).X);
  }

  public long allocationSize_qRK8ubM(byte value) {
    // Fixed at 1 regardless of the value.
    return 1L;
  }
}
