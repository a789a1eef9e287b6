/*
 * Plain carrier that pairs an Intent with the callback handling its result.
 */
package unnamed;

import android.content.Intent;

public final class IntentResultHolder implements ResultSource {
    public ResultCallback resultHandler;
    public Intent intent;
}
