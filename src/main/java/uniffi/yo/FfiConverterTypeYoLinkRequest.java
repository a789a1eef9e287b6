/*
 * Serializes YoLinkRequest as four consecutive fields: id string, secret bytes, text string and pq
 * boolean, with no tag of its own. Because the layout is purely positional, read must consume the
 * fields in the order write emits them. Likewise, allocationSize_I7RO_PI must sum exactly those
 * four sizes.
 */
package uniffi.yo;

import java.nio.ByteBuffer;

public final class FfiConverterTypeYoLinkRequest implements FfiConverterRustBuffer<YoLinkRequest> {
	public static final FfiConverterTypeYoLinkRequest INSTANCE = new FfiConverterTypeYoLinkRequest();
	public static final int $stable = 0;
	
	private FfiConverterTypeYoLinkRequest() {
	}
	
	@Override
	public YoLinkRequest read(final ByteBuffer buf) {
		// Left-to-right evaluation of the constructor arguments makes the reads consume the buffer
		// in id, secret, text, pq order.
		return new YoLinkRequest(FfiConverterString.INSTANCE.read(buf), FfiConverterByteArray.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf), FfiConverterBoolean.INSTANCE.read(buf));
	}
	
	@Override
	public long allocationSize_I7RO_PI(final YoLinkRequest value) {
		return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getId())
			+ FfiConverterByteArray.INSTANCE.allocationSize_I7RO_PI(value.getSecret())
			+ FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getText())
			+ FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getPq());
	}
	
	@Override
	public void write(final YoLinkRequest value, final ByteBuffer buf) {
		FfiConverterString.INSTANCE.write(value.getId(), buf);
		FfiConverterByteArray.INSTANCE.write(value.getSecret(), buf);
		FfiConverterString.INSTANCE.write(value.getText(), buf);
		FfiConverterBoolean.INSTANCE.write(value.getPq(), buf);
	}
}
