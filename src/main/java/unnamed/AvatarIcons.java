package unnamed;

import android.content.Context;

import androidx.core.graphics.drawable.IconCompat;

/** IconCache under the name YoNotifier draws senders with; no colour draws colour 0. */
public final class AvatarIcons extends IconCache {
    public static IconCompat icon(Context context, String name, Integer color) {
        return iconFor(context, name, color == null ? 0 : color);
    }
}
