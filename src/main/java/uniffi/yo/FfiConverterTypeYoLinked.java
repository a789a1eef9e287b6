/*
 * Serializes YoLinked as a username string, account secret bytes, an optional legacy storage key
 * and an optional YoLinkedVault, in that fixed order with no tag. The two optional fields are
 * delegated to the Optional converters, and the vault's inner layout comes from
 * FfiConverterTypeYoLinkedVault.
 */
package uniffi.yo;

import java.nio.ByteBuffer;

public final class FfiConverterTypeYoLinked implements FfiConverterRustBuffer<YoLinked> {
	public static final FfiConverterTypeYoLinked INSTANCE = new FfiConverterTypeYoLinked();
	public static final int $stable = 0;
	
	private FfiConverterTypeYoLinked() {
	}
	
	@Override
	public YoLinked read(final ByteBuffer buf) {
		// Left-to-right evaluation of the constructor arguments makes the reads follow the same
		// username, secret, legacy key, vault order that write uses.
		return new YoLinked(FfiConverterString.INSTANCE.read(buf), FfiConverterByteArray.INSTANCE.read(buf), FfiConverterOptionalByteArray.INSTANCE.read(buf), FfiConverterOptionalTypeYoLinkedVault.INSTANCE.read(buf));
	}
	
	@Override
	public long allocationSize_I7RO_PI(final YoLinked value) {
		// This is the sum of the four field sizes. The optional fields are sized by their own
		// converters, so an absent key or vault is accounted for there, not here.
		return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getUsername())
			+ FfiConverterByteArray.INSTANCE.allocationSize_I7RO_PI(value.getAccountSecret())
			+ FfiConverterOptionalByteArray.INSTANCE.allocationSize_I7RO_PI(value.getLegacyStorageKey())
			+ FfiConverterOptionalTypeYoLinkedVault.INSTANCE.allocationSize_I7RO_PI(value.getVault());
	}
	
	@Override
	public void write(final YoLinked value, final ByteBuffer buf) {
		FfiConverterString.INSTANCE.write(value.getUsername(), buf);
		FfiConverterByteArray.INSTANCE.write(value.getAccountSecret(), buf);
		FfiConverterOptionalByteArray.INSTANCE.write(value.getLegacyStorageKey(), buf);
		FfiConverterOptionalTypeYoLinkedVault.INSTANCE.write(value.getVault(), buf);
	}
}
