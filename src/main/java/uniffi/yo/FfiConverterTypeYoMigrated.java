/*
 * Converts YoMigrated to a 4-byte int tag: 1 NotOffered, 2 Made, 3 Waiting, 4 Done. Only Made
 * carries data, a keychain byte array written after the tag. The other three states are read back
 * as their shared INSTANCE objects, so read creates no object for them. Tags and order must match
 * across read, write and allocationSize_I7RO_PI.
 */
package uniffi.yo;

import java.nio.ByteBuffer;

import unnamed.ErrorReporter;
import unnamed.ExceptionSink;

public final class FfiConverterTypeYoMigrated implements FfiConverterRustBuffer<YoMigrated> {
	public static final FfiConverterTypeYoMigrated INSTANCE = new FfiConverterTypeYoMigrated();
	public static final int $stable = 0;
	
	private FfiConverterTypeYoMigrated() {
	}
	
	@Override
	public YoMigrated read(final ByteBuffer buf) {
		switch (buf.getInt()) {
			case 1:
				return YoMigrated.NotOffered.INSTANCE;
			case 2:
				return new YoMigrated.Made(FfiConverterByteArray.INSTANCE.read(buf));
			case 3:
				return YoMigrated.Waiting.INSTANCE;
			case 4:
				return YoMigrated.Done.INSTANCE;
			// A tag of 0, a negative tag or one above 4 ends up here; if ErrorReporter.fail
			// returns, read yields null.
			default:
				ErrorReporter.fail("invalid enum value, something is very wrong!!");
				return null;
		}
	}
	
	@Override
	public long allocationSize_I7RO_PI(final YoMigrated value) {
		switch (value) {
			case YoMigrated.NotOffered notOffered: {
				return 4L;
			}
			case YoMigrated.Made made: {
				return 4L + FfiConverterByteArray.INSTANCE.allocationSize_I7RO_PI(made.getKeychain());
			}
			case YoMigrated.Waiting waiting: {
				return 4L;
			}
			case YoMigrated.Done done: {
				return 4L;
			}
			default: {
				ExceptionSink.unmatchedBranch(value);
				throw null;
			}
		}
	}
	
	@Override
	public void write(final YoMigrated value, final ByteBuffer buf) {
		switch (value) {
			case YoMigrated.NotOffered notOffered: {
				buf.putInt(1);
				return;
			}
			case YoMigrated.Made made: {
				buf.putInt(2);
				FfiConverterByteArray.INSTANCE.write(made.getKeychain(), buf);
				return;
			}
			case YoMigrated.Waiting waiting: {
				buf.putInt(3);
				return;
			}
			case YoMigrated.Done done: {
				buf.putInt(4);
				return;
			}
			default: {
				ExceptionSink.unmatchedBranch(value);
				throw null;
			}
		}
	}
}
