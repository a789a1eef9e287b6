/*
 * Encodes a YoNamePhase constant as a 4-byte int derived from its declaration position. Reordering
 * or inserting constants in YoNamePhase therefore changes the values on the wire. Every value has
 * size 4.
 */
package uniffi.yo;

import java.nio.ByteBuffer;

import unnamed.ErrorReporter;

public final class FfiConverterTypeYoNamePhase implements FfiConverterRustBuffer<YoNamePhase> {
	public static final FfiConverterTypeYoNamePhase INSTANCE = new FfiConverterTypeYoNamePhase();
	public static final int $stable = 0;
	
	private FfiConverterTypeYoNamePhase() {
	}
	
	@Override
	public YoNamePhase read(final ByteBuffer buf) {
		// Ordinals are written 1-based
		try {
			// A stored 1 maps to values()[0]. A stored 0 gives index -1 and throws
			// ArrayIndexOutOfBoundsException, which the catch below handles as a subclass of
			// IndexOutOfBoundsException.
			return YoNamePhase.values()[buf.getInt() - 1];
		} catch (IndexOutOfBoundsException e) {
			ErrorReporter.failWithCause("invalid enum value, something is very wrong!!", e);
			return null;
		}
	}
	
	@Override
	public void write(final YoNamePhase value, final ByteBuffer buf) {
		buf.putInt(value.ordinal() + 1);
	}
	
	@Override
	public long allocationSize_I7RO_PI(final YoNamePhase value) {
		return 4L;
	}
}
