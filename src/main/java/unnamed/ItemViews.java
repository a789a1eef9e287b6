/*
 * Holds one item's avatar, icon and thumbnail image views plus its title and subtitle text views.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

public final class ItemViews {
    public ImageView avatarView;
    public ImageView iconView;
    public ImageView thumbnailView;
    public TextView titleView;
    public TextView subtitleView;
}
