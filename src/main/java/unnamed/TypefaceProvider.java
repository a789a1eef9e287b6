package unnamed;

import android.content.Context;
import android.graphics.Typeface;

/**
 * The app's heavy label face: the system sans-serif at its black weight (900).
 */
public final class TypefaceProvider {
    private TypefaceProvider() {
    }

    public static Typeface get(Context context) {
        return Typeface.create(Typeface.SANS_SERIF, 900, false);
    }

    public static Typeface typefaceFor(Context context) {
        return get(context);
    }
}
