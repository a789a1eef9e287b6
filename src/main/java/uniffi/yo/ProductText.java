/*
 * Largest enum of the package. Its order matters just as in the smaller enums: ordinal() and
 * values() follow declaration, so inserting or removing a constant anywhere but at the end shifts
 * the ordinal of every constant after it. Static set-up matches the other enums, with ENTRIES
 * built from values() and one empty Companion.
 */
package uniffi.yo;

import unnamed.DatabaseFactory;
import unnamed.DefaultMarker;
import unnamed.EnumEntriesList;

public enum ProductText {
    YO,
    YO_BANG,
    SENT,
    SENT_YO,
    SENT_PHOTO,
    SENT_VIDEO,
    SENDING,
    NOT_SENT,
    NOT_SENT_RETRY,
    WAITING_TO_SEND,
    SERVER_UNREACHABLE,
    TOO_MANY_TRIES,
    SOMETHING_WENT_WRONG,
    CANCELED,
    NO_ANSWER,
    NO_ANSWER_YET,
    NO_YO,
    NO_YO_BACK,
    YO_BACK,
    YO_BACK_ACTIVITY,
    STALE_YO,
    TURN_ON_NOTIFICATIONS,
    NOTIFICATIONS_OFF,
    NOTIFICATIONS_HINT,
    NOTIFICATION_FALLBACK,
    GROUP,
    FAILED_TO_SEND,
    WIDGET_EMPTY,
    WIDGET_FRIEND,
    WIDGET_FRIEND_INTENT,
    WIDGET_FRIEND_DESCRIPTION,
    WIDGET_LIST_INTENT,
    WIDGET_LIST_DESCRIPTION,
    WIDGET_BACK_DESCRIPTION,
    SHARE_QUEUED,
    SHARE_UNAVAILABLE,
    SHARE_ADD_FRIEND,
    VIDEO_TOO_LONG,
    NOT_ON_YO,
    GROUP_EMPTY,
    CONFIRM_NEW_KEY,
    BLOCKED,
    NEEDS_UPDATE,
    ALREADY_ADDED,
    SOMEONE,
    YO_USER,
    THAT_SIMPLE,
    SIGN_UP,
    SIGN_IN,
    GOT_YO,
    NOT_LISTED,
    USE_A_KEY,
    NO_ACCOUNT_IN_I_CLOUD,
    NO_SAVED_ACCOUNT,
    PASSKEY,
    RECOVERY_KEY,
    OR,
    USERNAME,
    NAME_TAKEN,
    NAME_TAKEN_LABEL,
    NAME_UNAVAILABLE,
    LONGER_NAME,
    LONGER_NAME_OFFLINE,
    NO_SUCH_USER,
    NO_CONNECTION,
    CHECK_DATE_TIME,
    THATS_YOU,
    INVITE_ADD_YO,
    INVITE_YO,
    ADD_AND_YO,
    CANCEL,
    RECOVERY_KEY_TITLE,
    RECOVERY_KEY_LINE,
    SAVED,
    SHOWN,
    NOT_SAVED,
    SAVE_AGAIN,
    RENEW_PUSH,
    SAVE_RECOVERY_KEY,
    SHOW_KEY,
    HIDE_KEY,
    CREATE_PASSKEY,
    PASSKEY_STEP_CREATE,
    PASSKEY_STEP_TRY,
    PASSKEY_ON,
    ON,
    OFF,
    ACCOUNT_RECOVERY,
    ACCOUNT_BACKUP,
    DONE,
    SHOW_OR_SAVE_KEY;

    /**
     * Built once, before the static block runs, and shared by every getEntries call rather than
     * rebuilt.
     */
    private static final EnumEntriesList ENTRIES = DatabaseFactory.enumEntries(ProductText.values());

    public static EnumEntriesList getEntries() {
        return ENTRIES;
    }

    public static final class Companion {
        public Companion(DefaultMarker marker) {
            this();
        }

        private Companion() {
        }
    }

    static {
        // The marker argument is ignored; the public constructor only calls the private one.
        Companion = new ProductText.Companion(null);
    }

    public static final ProductText.Companion Companion;
}
