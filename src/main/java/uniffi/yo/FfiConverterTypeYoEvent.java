/*
 * Converts YoEvent values to and from a tagged byte layout in a ByteBuffer. Each variant is
 * written as a 4-byte int tag followed by its fields, and each field is handed to the matching
 * shared converter singleton. The read, allocationSize_I7RO_PI and write methods must agree on tag
 * numbers and field order, because read consumes fields in exactly the order write produced them.
 * A tag or field-order change in one method has to be made in all three. The class holds no state
 * beyond INSTANCE, so one object serves every caller.
 */
package uniffi.yo;

import java.nio.ByteBuffer;

import unnamed.ErrorReporter;
import unnamed.ExceptionSink;

public final class FfiConverterTypeYoEvent implements FfiConverterRustBuffer<YoEvent> {
	/**
	 * Sole instance; the private constructor keeps other code from creating more.
	 */
	public static final FfiConverterTypeYoEvent INSTANCE = new FfiConverterTypeYoEvent();
	public static final int $stable = 0;
	
	private FfiConverterTypeYoEvent() {
	}
	
	@Override
	public YoEvent read(final ByteBuffer buf) {
		// Variant tags are 1-based
		switch (buf.getInt()) {
			case 1:
				return new YoEvent.NewChat(FfiConverterString.INSTANCE.read(buf));
			case 2:
				// The fourth constructor argument is always passed null here; nothing in the byte
				// layout carries it.
				return new YoEvent.Message(FfiConverterString.INSTANCE.read(buf),
					FfiConverterULong.INSTANCE.read_I7RO_PI(buf),
					FfiConverterTypeMessageKind.INSTANCE.read(buf),
					null);
			case 3:
				return new YoEvent.Profile(FfiConverterString.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf));
			case 4:
				return new YoEvent.IdentityChanged(FfiConverterString.INSTANCE.read(buf));
			case 5:
				// GroupMessage is the only variant with two leading strings, group before user,
				// matching the order used by write and allocationSize_I7RO_PI.
				return new YoEvent.GroupMessage(FfiConverterString.INSTANCE.read(buf),
					FfiConverterString.INSTANCE.read(buf),
					FfiConverterULong.INSTANCE.read_I7RO_PI(buf),
					FfiConverterTypeMessageKind.INSTANCE.read(buf),
					null);
			case 6:
				return new YoEvent.GroupChanged(FfiConverterString.INSTANCE.read(buf));
			case 7:
				return new YoEvent.DeviceAdded(FfiConverterString.INSTANCE.read(buf));
			case 8:
				return new YoEvent.ConnectionChanged(FfiConverterString.INSTANCE.read(buf));
			case 9:
				return new YoEvent.Sent(FfiConverterString.INSTANCE.read(buf),
					FfiConverterULong.INSTANCE.read_I7RO_PI(buf),
					FfiConverterTypeMessageKind.INSTANCE.read(buf),
					null);
			// Any tag outside 1 to 9, including 0 or a negative value, ends up here; if
			// ErrorReporter.fail returns, read yields null.
			default:
				ErrorReporter.fail("invalid enum value, something is very wrong!!");
				return null;
		}
	}
	
	@Override
	public long allocationSize_I7RO_PI(final YoEvent value) {
		// The pattern switch selects the case by the runtime subtype of value; a null value makes
		// the switch throw NullPointerException, since no case handles null.
		switch (value) {
			case YoEvent.NewChat newChat: {
				return 4L + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(newChat.getUser());
			}
			case YoEvent.Message message: {
				return 4L
					+ FfiConverterString.INSTANCE.allocationSize_I7RO_PI(message.getUser())
					+ FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(message.getSentAtMs_s_VKNKU())
					+ FfiConverterTypeMessageKind.INSTANCE.allocationSize_I7RO_PI(message.getKind());
			}
			case YoEvent.Profile profile: {
				return 4L
					+ FfiConverterString.INSTANCE.allocationSize_I7RO_PI(profile.getUser())
					+ FfiConverterString.INSTANCE.allocationSize_I7RO_PI(profile.getName());
			}
			case YoEvent.IdentityChanged identityChanged: {
				return 4L + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(identityChanged.getUser());
			}
			case YoEvent.GroupMessage groupMessage: {
				return 4L
					+ FfiConverterString.INSTANCE.allocationSize_I7RO_PI(groupMessage.getGroup())
					+ FfiConverterString.INSTANCE.allocationSize_I7RO_PI(groupMessage.getUser())
					+ FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(groupMessage.getSentAtMs_s_VKNKU())
					+ FfiConverterTypeMessageKind.INSTANCE.allocationSize_I7RO_PI(groupMessage.getKind());
			}
			case YoEvent.GroupChanged groupChanged: {
				return 4L + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(groupChanged.getGroup());
			}
			case YoEvent.DeviceAdded deviceAdded: {
				return 4L + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(deviceAdded.getUser());
			}
			case YoEvent.ConnectionChanged connectionChanged: {
				return 4L + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(connectionChanged.getUser());
			}
			case YoEvent.Sent sent: {
				return 4L
					+ FfiConverterString.INSTANCE.allocationSize_I7RO_PI(sent.getUser())
					+ FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(sent.getSentAtMs_s_VKNKU())
					+ FfiConverterTypeMessageKind.INSTANCE.allocationSize_I7RO_PI(sent.getKind());
			}
			// Reached only for a subtype not listed above; if ExceptionSink.unmatchedBranch
			// returns, throw null raises a NullPointerException, so no size is ever returned.
			default: {
				ExceptionSink.unmatchedBranch(value);
				throw null;
			}
		}
	}
	
	@Override
	public void write(final YoEvent value, final ByteBuffer buf) {
		switch (value) {
			case YoEvent.NewChat newChat: {
				buf.putInt(1);
				FfiConverterString.INSTANCE.write(newChat.getUser(), buf);
				return;
			}
			case YoEvent.Message message: {
				buf.putInt(2);
				FfiConverterString.INSTANCE.write(message.getUser(), buf);
				FfiConverterULong.INSTANCE.write_4PLdz1A(message.getSentAtMs_s_VKNKU(), buf);
				FfiConverterTypeMessageKind.INSTANCE.write(message.getKind(), buf);
				return;
			}
			case YoEvent.Profile profile: {
				buf.putInt(3);
				FfiConverterString.INSTANCE.write(profile.getUser(), buf);
				FfiConverterString.INSTANCE.write(profile.getName(), buf);
				return;
			}
			case YoEvent.IdentityChanged identityChanged: {
				buf.putInt(4);
				FfiConverterString.INSTANCE.write(identityChanged.getUser(), buf);
				return;
			}
			// Group is written before user, the same order read and allocationSize_I7RO_PI use.
			case YoEvent.GroupMessage groupMessage: {
				buf.putInt(5);
				FfiConverterString.INSTANCE.write(groupMessage.getGroup(), buf);
				FfiConverterString.INSTANCE.write(groupMessage.getUser(), buf);
				FfiConverterULong.INSTANCE.write_4PLdz1A(groupMessage.getSentAtMs_s_VKNKU(), buf);
				FfiConverterTypeMessageKind.INSTANCE.write(groupMessage.getKind(), buf);
				return;
			}
			case YoEvent.GroupChanged groupChanged: {
				buf.putInt(6);
				FfiConverterString.INSTANCE.write(groupChanged.getGroup(), buf);
				return;
			}
			case YoEvent.DeviceAdded deviceAdded: {
				buf.putInt(7);
				FfiConverterString.INSTANCE.write(deviceAdded.getUser(), buf);
				return;
			}
			case YoEvent.ConnectionChanged connectionChanged: {
				buf.putInt(8);
				FfiConverterString.INSTANCE.write(connectionChanged.getUser(), buf);
				return;
			}
			case YoEvent.Sent sent: {
				buf.putInt(9);
				FfiConverterString.INSTANCE.write(sent.getUser(), buf);
				FfiConverterULong.INSTANCE.write_4PLdz1A(sent.getSentAtMs_s_VKNKU(), buf);
				FfiConverterTypeMessageKind.INSTANCE.write(sent.getKind(), buf);
				return;
			}
			// As in allocationSize_I7RO_PI, an unlisted subtype never returns normally from write.
			default: {
				ExceptionSink.unmatchedBranch(value);
				throw null;
			}
		}
	}
}
