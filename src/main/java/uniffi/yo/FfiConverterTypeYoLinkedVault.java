/*
 * Serializes YoLinkedVault as four byte arrays placed back to back: user id, vault key, admit and
 * mailbox seed. All four share one converter, so only their position tells them apart. Swapping
 * two lines in read or write would exchange fields rather than raise an error.
 */
package uniffi.yo;

import java.nio.ByteBuffer;

public final class FfiConverterTypeYoLinkedVault implements FfiConverterRustBuffer<YoLinkedVault> {
	public static final FfiConverterTypeYoLinkedVault INSTANCE = new FfiConverterTypeYoLinkedVault();
	public static final int $stable = 0;
	
	private FfiConverterTypeYoLinkedVault() {
	}
	
	@Override
	public YoLinkedVault read(final ByteBuffer buf) {
		// Left-to-right argument evaluation makes the first array read the user id and the last
		// one the mailbox seed.
		return new YoLinkedVault(FfiConverterByteArray.INSTANCE.read(buf), FfiConverterByteArray.INSTANCE.read(buf), FfiConverterByteArray.INSTANCE.read(buf), FfiConverterByteArray.INSTANCE.read(buf));
	}
	
	@Override
	public long allocationSize_I7RO_PI(final YoLinkedVault value) {
		return FfiConverterByteArray.INSTANCE.allocationSize_I7RO_PI(value.getUserId())
			+ FfiConverterByteArray.INSTANCE.allocationSize_I7RO_PI(value.getVaultKey())
			+ FfiConverterByteArray.INSTANCE.allocationSize_I7RO_PI(value.getAdmit())
			+ FfiConverterByteArray.INSTANCE.allocationSize_I7RO_PI(value.getMailboxSeed());
	}
	
	@Override
	public void write(final YoLinkedVault value, final ByteBuffer buf) {
		FfiConverterByteArray.INSTANCE.write(value.getUserId(), buf);
		FfiConverterByteArray.INSTANCE.write(value.getVaultKey(), buf);
		FfiConverterByteArray.INSTANCE.write(value.getAdmit(), buf);
		FfiConverterByteArray.INSTANCE.write(value.getMailboxSeed(), buf);
	}
}
