/*
 * Declares the eight operations YoNameField implements, each by forwarding to one native function;
 * deviceMs_6VbMDqA and typed_woJcscw both return ListArgs.
 */
package uniffi.yo;

import unnamed.ListArgs;

public interface YoNameFieldInterface {
    Companion Companion = new Companion();

    byte[] startDeviceCheck();

    void deviceDone_0ky7B_Q(byte bits, byte[] token);

    ListArgs deviceMs_6VbMDqA();

    YoSignUp signUp();

    YoNameState state();

    ListArgs typed_woJcscw(String text, boolean alone);

    YoNameState check_VKZWuLQ(long now);

    YoAttest attestation();

    final class Companion {
        private Companion() {
        }
    }
}
