package unnamed;

import android.os.Trace;

/** Android's Trace under the name the camera code calls it by. */
public final class NetworkUtils {
    private NetworkUtils() {
    }

    public static void beginSection(String name) {
        Trace.beginSection(name);
    }
}
