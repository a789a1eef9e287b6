/*
 * Describes its bitmap's pixel size as text for debugging.
 */
package unnamed;

import android.graphics.Bitmap;

public class BitmapImageProvider implements a32 {
    public Bitmap bitmap;

    @Override
    public final String toString() {
        // A 100 by 50 bitmap gives "BitmapImageProvider(bitmap=Bitmap(100px x 50px))", and a null
        // bitmap throws here.
        return "BitmapImageProvider(bitmap=Bitmap(" + this.bitmap.getWidth() + "px x " + this.bitmap.getHeight() + "px))";
    }
}
