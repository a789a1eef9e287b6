package unnamed;

import app.jalvero.android.floss.R;

/** The app's small screens. NotificationPrompt asks to turn notifications on; its button runs onEnable. */
public class YoScreens {
    /** The link that opens {@code username}'s invitation card (HandleDeepLink reads it back). */
    public static String buildProfileUrl(String username) {
        return "yo://" + android.net.Uri.encode(username);
    }

    public static void NotificationPrompt(ActionRunnable onEnable, Composer composer, int changed) {
        composer.startRestartGroup(1813371412);
        String label = StringResources.stringResource(R.string.first_sent_turn_on, composer);
        ModifierElement button = new ModifierElement(ModifierCompanion.INSTANCE);
        button.onClick = onEnable;
        TextComposables.text(label, button, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                131070);
        composer.endRestartGroup();
    }

    /** Whether a hold on friend's row in the camera may start: no bar button taking a tap, no other row held, not a request. */
    public static boolean canSelectFriend(BarTapLock lock, ActionCallback selectedName, Friend friend) {
        return !lock.locked && selectedName.getValue() == null && !friend.request;
    }

    /** The recovery key typed in {@code text}, as the core reads it (spaces, dashes and case aside), or null. */
    public static String parseRecoveryKey(String text) {
        String key = uniffi.yo.YoKt.recoveryKeyParse(text);
        return key != null ? key : uniffi.yo.YoKt.recoveryKeyParse(text.toLowerCase(java.util.Locale.ROOT).replaceAll("[^a-z0-9]", ""));
    }

    /**
     * Starts a sign-in from the recovery screens unless one is already running ({@code busy}):
     * {@code status} holds {@code which} while it runs, a failure's text lands in {@code error}.
     */
    public static void beginRecoverySignIn(boolean busy, AccountRecovery controller, kotlinx.coroutines.CoroutineScope scope,
            MutableValue status, MutableValue error, SaveStatus which, RecoveryRequest request) {
        if (!busy) {
            request.launch(scope, status, error, which);
        }
    }
}
