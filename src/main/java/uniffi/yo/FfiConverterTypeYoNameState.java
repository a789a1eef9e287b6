/*
 * Serializes a YoNameState as five consecutive fields: a YoNamePhase, an optional unsigned int
 * minimum, a list of bad strings, a signupPending flag, and an optional YoSignUp for the decision.
 * Each field goes to its own converter instance, and allocationSize_I7RO_PI, write and read all
 * walk the fields in the same order.
 */
package uniffi.yo;

import java.nio.ByteBuffer;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FfiConverterTypeYoNameState implements FfiConverterRustBuffer<YoNameState> {
   public static final FfiConverterTypeYoNameState INSTANCE = new FfiConverterTypeYoNameState();

   private FfiConverterTypeYoNameState() {
   }

   public long allocationSize_I7RO_PI(YoNameState value) {
      // Each term mirrors one write call below, so adding or reordering a field means changing
      // allocationSize_I7RO_PI, write and read together.
      return FfiConverterTypeYoNamePhase.INSTANCE.allocationSize_I7RO_PI(value.getPhase()) + FfiConverterOptionalUInt.INSTANCE.allocationSize_I7RO_PI(value.getMin_0hXNFcg()) + FfiConverterSequenceString.INSTANCE.allocationSize_I7RO_PI(value.getBad()) + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getSignupPending()) + FfiConverterOptionalTypeYoSignUp.INSTANCE.allocationSize_I7RO_PI(value.getDecided());
   }

   public void write(YoNameState value, ByteBuffer buf) {
      FfiConverterTypeYoNamePhase.INSTANCE.write(value.getPhase(), buf);
      FfiConverterOptionalUInt.INSTANCE.write(value.getMin_0hXNFcg(), buf);
      FfiConverterSequenceString.INSTANCE.write(value.getBad(), buf);
      FfiConverterBoolean.INSTANCE.write(value.getSignupPending(), buf);
      FfiConverterOptionalTypeYoSignUp.INSTANCE.write(value.getDecided(), buf);
   }

   public YoNameState read(ByteBuffer buf) {
      return new YoNameState(FfiConverterTypeYoNamePhase.INSTANCE.read(buf), FfiConverterOptionalUInt.INSTANCE.read(buf), FfiConverterSequenceString.INSTANCE.read(buf), FfiConverterBoolean.INSTANCE.read(buf), FfiConverterOptionalTypeYoSignUp.INSTANCE.read(buf), (DefaultConstructorMarker)null);
   }
}
