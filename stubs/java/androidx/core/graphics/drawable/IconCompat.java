/*
 * Stand-in for androidx.core's IconCompat (not served): it holds the platform Icon it stands for.
 */
package androidx.core.graphics.drawable;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;

public final class IconCompat {
    public final Icon icon;

    private IconCompat(Icon icon) {
        this.icon = icon;
    }

    /** The drawable resId of package pkg; resources stay unused, as the platform Icon resolves it. */
    public static IconCompat createWithResource(Resources resources, String pkg, int resId) {
        return new IconCompat(Icon.createWithResource(pkg, resId));
    }

    /** The platform icon itself (a Person or shortcut read back). */
    public static IconCompat createWithIcon(Icon icon) {
        return new IconCompat(icon);
    }

    /** An adaptive icon of bitmap (launcher shortcuts draw it masked). */
    public static IconCompat createWithAdaptiveBitmap(Bitmap bitmap) {
        return new IconCompat(Icon.createWithAdaptiveBitmap(bitmap));
    }
}
