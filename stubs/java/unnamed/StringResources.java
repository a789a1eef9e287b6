/*
 * Stand-in for Compose UI's stringResource: the string of the resources the composition provides.
 * KeyCodes, ButtonImpl and wb2 reach it under their names.
 */
package unnamed;

import android.content.res.Resources;

public class StringResources {
    public static String stringResource(int id, Composer composer) {
        return ((Resources) composer.consume(AndroidLocals.LOCAL_RESOURCES)).getString(id);
    }

    public static String stringResource(int id, Object[] args, Composer composer) {
        return ((Resources) composer.consume(AndroidLocals.LOCAL_RESOURCES)).getString(id, args);
    }

    public static String get(int id, Composer composer) {
        return stringResource(id, composer);
    }
}
