/*
 * Tracks the parent's background color on configuration changes and pushes a changed value to the
 * shared state's observers.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public final class BackgroundColorView extends View {
    public final BackgroundState state;
    public final ViewGroup parent;

    public BackgroundColorView(BackgroundState state, Context context, ViewGroup parent) {
        super(context);
        this.state = state;
        this.parent = parent;
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        BackgroundState backgroundState = state;
        ArrayList arrayList = backgroundState.observers;
        Drawable background = parent.getBackground();
        // A background that is absent or not a ColorDrawable counts as color 0.
        int color = background instanceof ColorDrawable
                ? ((ColorDrawable) background).getColor()
                : 0;
        if (backgroundState.color != color) {
            backgroundState.color = color;
            // The new color is stored before notifying, and observers are called from last to
            // first; an unchanged color notifies no one.
            for (int i = arrayList.size() - 1; i >= 0; i--) {
                ColorListener observer = (ColorListener) arrayList.get(i);
                observer.onColorChanged(color);
            }
        }
    }
}
