/*
 * Validates a typed recovery key and starts recovery sign-in. Kind 0 re-checks the text held in
 * input: if it does not parse, the error state gets the fallback text, otherwise the key is
 * stored, the notifier is signalled and sign-in begins. Any other kind handles one edit: it
 * forwards the text to a writer, clears the error, and starts sign-in only when the parsed key
 * differs from the current value.
 */
package unnamed;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class InputValidator implements ActionFunction {

    public final byte kind;
    public ActionCallback errorState;
    public ActionCallback valueState;
    public Notifier notifier;
    public AccountRecovery store;
    public boolean isPersisting;
    public ActionCallback statusState;
    public String input;
    /**
     * For kind 0 this holds the fallback error text, and for other kinds the ActionFunction
     * writer; input likewise holds the text to parse for kind 0 but the error message for other
     * kinds.
     */
    public Object previousValue;
    public CoroutineScope scope;

    public InputValidator(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object arg) {
        byte saved = this.kind;
        Unit u = Unit.INSTANCE;
        switch (saved) {
            case 0: {
                String state = this.input;
                String fallback = (String)this.previousValue;
                ActionCallback err = this.errorState;
                Notifier notifier = this.notifier;
                ActionCallback value = this.valueState;
                AccountRecovery store = this.store;
                boolean isLoaded = this.isPersisting;
                CoroutineScope scope = this.scope;
                ActionCallback status = this.statusState;
                String key = YoScreens.parseRecoveryKey(state);
                if (key == null) {
                    err.setValue(fallback);
                } else {
                    value.setValue(key);
                    Notifier.signal(notifier);
                    // The request carries the store and the parsed key, and SaveStatus.KEY marks
                    // the sign-in as key based.
                    YoScreens.beginRecoverySignIn(isLoaded, store, scope, status, err, SaveStatus.KEY, new RecoveryRequest(store, key, null, (byte) 5));
                }
                return u;
            }
            default: {
                ActionFunction writer = (ActionFunction)this.previousValue;
                String previous = this.input;
                ActionCallback errState = this.errorState;
                ActionCallback valueState = this.valueState;
                Notifier notifier = this.notifier;
                AccountRecovery store = this.store;
                boolean isLoaded = this.isPersisting;
                CoroutineScope scope = this.scope;
                ActionCallback status = this.statusState;
                String input = (String)arg;
                writer.apply(input);
                // The error is cleared on every edit before parsing, so an earlier error
                // disappears as soon as the text changes.
                errState.setValue(null);
                String key = YoScreens.parseRecoveryKey(input);
                if (key != null) {
                    String current = (String)valueState.getValue();
                    // If the parsed key equals the stored value, nothing is restarted, so edits
                    // that yield the same key do not begin a second sign-in.
                    if (!key.equals(current)) {
                        valueState.setValue(key);
                        Notifier.signal(notifier);
                        YoScreens.beginRecoverySignIn(isLoaded, store, scope, status, errState, SaveStatus.KEY, new RecoveryRequest(store, key, null, (byte) 5));
                    }
                } else {
                    // a long alphanumeric input that is not a valid key is reported as an error
                    int alnum = 0;
                    // Only letters and digits are counted, so separators are ignored: "abcd-efgh"
                    // counts 8.
                    for (int idx = 0; idx < input.length(); ++idx) {
                        char c = input.charAt(idx);
                        if (Character.isLetterOrDigit(c)) {
                            ++alnum;
                        }
                    }
                    // An unparseable input with 70 alphanumeric characters shows the error, while
                    // one with 20 leaves the error cleared.
                    if (alnum >= 64) {
                        errState.setValue(previous);
                    }
                }
                return u;
            }
        }
    }
}
