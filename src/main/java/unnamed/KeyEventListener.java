/*
 * Receives Android key-down and key-up events, each returning a boolean result.
 */
package unnamed;

import android.view.KeyEvent;

public interface KeyEventListener extends KeyEventBase {
    boolean onKeyDown(KeyEvent keyEvent);

    boolean onKeyUp(KeyEvent keyEvent);
}
