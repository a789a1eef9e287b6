/*
 * Abstract base for Android views that also implement ViewContract, with a zero-valued default
 * state constant.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public abstract class BaseView extends View implements ViewContract {
    public static final int STATE_NONE = 0;

    public BaseView(Context context) {
        super(context);
    }
}
