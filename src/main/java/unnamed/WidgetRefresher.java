package unnamed;

import android.content.Context;

/**
 * Redraws one widget of the given HomeScreenWidget kind, so it shows the current state.
 */
public final class WidgetRefresher {
    public final byte kind;

    public WidgetRefresher(byte kind) {
        this.kind = kind;
    }

    public final void refresh(Context context, WidgetKey key) {
        new HomeScreenWidget(kind).update(context, key);
    }
}
