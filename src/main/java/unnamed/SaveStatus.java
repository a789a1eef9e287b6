package unnamed;

/**
 * Which sign-in of the recovery screens is running (YoScreens.beginRecoverySignIn keeps it in a
 * state while it runs): SAVED, an account saved on this phone (its row shows a spinner); KEY, a
 * typed recovery key.
 */
public enum SaveStatus {
    SAVED,
    KEY
}
