/*
 * Serializes YoLinkOffer as its id string, key byte array and pq boolean written back to back,
 * with no tag of its own. The read, write and allocationSize_I7RO_PI methods must keep this same
 * id, key, pq order.
 */
package uniffi.yo;

import java.nio.ByteBuffer;

public final class FfiConverterTypeYoLinkOffer implements FfiConverterRustBuffer<YoLinkOffer> {
	public static final FfiConverterTypeYoLinkOffer INSTANCE = new FfiConverterTypeYoLinkOffer();
	public static final int $stable = 0;
	
	private FfiConverterTypeYoLinkOffer() {
	}
	
	@Override
	public YoLinkOffer read(final ByteBuffer buf) {
		// Java evaluates constructor arguments left to right, so the buffer is consumed in id,
		// key, pq order.
		return new YoLinkOffer(FfiConverterString.INSTANCE.read(buf), FfiConverterByteArray.INSTANCE.read(buf), FfiConverterBoolean.INSTANCE.read(buf));
	}
	
	@Override
	public long allocationSize_I7RO_PI(final YoLinkOffer value) {
		// This is the sum of the three field sizes, matching the three writes; nothing is added
		// because the record has no tag.
		return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getId())
			+ FfiConverterByteArray.INSTANCE.allocationSize_I7RO_PI(value.getKey())
			+ FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getPq());
	}
	
	@Override
	public void write(final YoLinkOffer value, final ByteBuffer buf) {
		FfiConverterString.INSTANCE.write(value.getId(), buf);
		FfiConverterByteArray.INSTANCE.write(value.getKey(), buf);
		FfiConverterBoolean.INSTANCE.write(value.getPq(), buf);
	}
}
