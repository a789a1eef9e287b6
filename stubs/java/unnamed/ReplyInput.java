/*
 * Stand-in for androidx.core's RemoteInput (not served): what a reply action asks the user for.
 */
package unnamed;

import android.app.RemoteInput;
import android.os.Bundle;

import java.util.Set;

public final class ReplyInput {
    public String resultKey;
    public CharSequence[] choices;
    public Bundle extras;
    public Set allowedDataTypes;

    /**
     * No label or free-form setting is passed on, though androidx copies both onto the platform
     * input.
     */
    public RemoteInput toRemoteInput() {
        RemoteInput.Builder builder = new RemoteInput.Builder(resultKey).setChoices(choices);
        if (extras != null) {
            builder.addExtras(extras);
        }
        if (allowedDataTypes != null) {
            for (Object type : allowedDataTypes) {
                builder.setAllowDataType((String) type, true);
            }
        }
        return builder.build();
    }
}
