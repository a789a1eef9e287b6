/*
 * Serializes a SecurityStatus as ten fields in a fixed order: two strings, accountKey and
 * deviceKey; a UInt, prekeysAtHub; a boolean, refillPending; a ULong, signedPrekeyDays; four
 * UInts, devices, pqSessions, contacts and verified; and a closing boolean, hubSigned. Each field
 * is delegated to the converter for its type. allocationSize, read and write list the fields
 * identically, and that shared order is all that tells the five UInt fields apart.
 */
package uniffi.yo;

import java.nio.ByteBuffer;

import org.jetbrains.annotations.NotNull;

@SuppressWarnings("RedundantVisibilityModifier")
public final class FfiConverterTypeSecurityStatus implements FfiConverterRustBuffer<SecurityStatus> {
  @NotNull
  public static final FfiConverterTypeSecurityStatus INSTANCE = new FfiConverterTypeSecurityStatus();
  public static final int $stable = 0;

  private FfiConverterTypeSecurityStatus() {
  }

  @Override
  public long allocationSize_I7RO_PI(@NotNull SecurityStatus value) {
    // The size adds up each field's size from its own converter, so a buffer sized by this holds
    // exactly what write emits; any field added to write must be added here as well.
    return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getAccountKey())
      + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getDeviceKey())
      + FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(value.getPrekeysAtHub_pVg5ArA())
      + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getRefillPending())
      + FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(value.getSignedPrekeyDays_s_VKNKU())
      + FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(value.getDevices_pVg5ArA())
      + FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(value.getPqSessions_pVg5ArA())
      + FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(value.getContacts_pVg5ArA())
      + FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(value.getVerified_pVg5ArA())
      + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getHubSigned());
  }

  /**
   * Fields are read in write's order because arguments evaluate left to right, so the fifth value
   * is the ULong signedPrekeyDays and the second boolean is hubSigned.
   */
  @Override
  @NotNull
  public SecurityStatus read(@NotNull ByteBuffer buf) {
    // the trailing null fills the constructor's default-argument marker
    return new SecurityStatus(
      FfiConverterString.INSTANCE.read(buf),
      FfiConverterString.INSTANCE.read(buf),
      FfiConverterUInt.INSTANCE.read_OGnWXxg(buf),
      FfiConverterBoolean.INSTANCE.read(buf),
      FfiConverterULong.INSTANCE.read_I7RO_PI(buf),
      FfiConverterUInt.INSTANCE.read_OGnWXxg(buf),
      FfiConverterUInt.INSTANCE.read_OGnWXxg(buf),
      FfiConverterUInt.INSTANCE.read_OGnWXxg(buf),
      FfiConverterUInt.INSTANCE.read_OGnWXxg(buf),
      FfiConverterBoolean.INSTANCE.read(buf),
      null
    );
  }

  @Override
  public void write(@NotNull SecurityStatus value, @NotNull ByteBuffer buf) {
    FfiConverterString.INSTANCE.write(value.getAccountKey(), buf);
    FfiConverterString.INSTANCE.write(value.getDeviceKey(), buf);
    // The prekeysAtHub count follows the device key and fills the third slot that read expects.
    FfiConverterUInt.INSTANCE.write_qim9Vi0(value.getPrekeysAtHub_pVg5ArA(), buf);
    FfiConverterBoolean.INSTANCE.write(value.getRefillPending(), buf);
    FfiConverterULong.INSTANCE.write_4PLdz1A(value.getSignedPrekeyDays_s_VKNKU(), buf);
    // The four UInt counters go out as devices, pqSessions, contacts and verified; read depends on
    // this exact sequence, since their types cannot distinguish them.
    FfiConverterUInt.INSTANCE.write_qim9Vi0(value.getDevices_pVg5ArA(), buf);
    FfiConverterUInt.INSTANCE.write_qim9Vi0(value.getPqSessions_pVg5ArA(), buf);
    FfiConverterUInt.INSTANCE.write_qim9Vi0(value.getContacts_pVg5ArA(), buf);
    FfiConverterUInt.INSTANCE.write_qim9Vi0(value.getVerified_pVg5ArA(), buf);
    // hubSigned closes the record, leaving the buffer position just past it.
    FfiConverterBoolean.INSTANCE.write(value.getHubSigned(), buf);
  }
}
