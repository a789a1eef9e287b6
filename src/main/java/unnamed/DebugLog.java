package unnamed;

import android.net.Uri;
import android.util.Log;

import org.json.JSONObject;

/**
 * Small helpers the files reach under one name (add a group's own members here). The controller's:
 * its trace lines and events in the log, a JSON string field that may be missing, a Uri as text.
 */
public final class DebugLog {
    private DebugLog() {
    }

    public static void log(String message) {
        Log.d("Yo", message);
    }

    public static void event(String name) {
        Log.i("Yo", name);
    }

    /** The string under name, or null when it is missing or JSON null. */
    public static String optStringField(JSONObject json, String name) {
        return json.isNull(name) ? null : json.optString(name);
    }

    public static String uriToString(Uri uri) {
        return uri.toString();
    }

    // Compose's node setters (see ComposeSetter) and stringResource, as some files reach them here.
    public static void set(Object setter, Composer composer, Object value) {
        ComposeSetter.set(setter, composer, value);
    }

    public static void applyDefaults(Composer composer) {
        ComposeSetter.applyKeyHash(composer);
    }

    public static String text(int id, Composer composer) {
        return StringResources.stringResource(id, composer);
    }
}
