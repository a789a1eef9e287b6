package unnamed;

import android.util.Log;

/** Android's Log.isLoggable under the name the camera code calls it by. */
public final class JsonUtils {
    private JsonUtils() {
    }

    public static boolean isLoggable(int level, String tag) {
        return Log.isLoggable(tag, level);
    }
}
