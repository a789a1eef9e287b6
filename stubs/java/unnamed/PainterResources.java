/* Stand-in for Compose's painterResource: the drawable of the resources the composition provides. */
package unnamed;

import android.content.res.Resources;

public class PainterResources {
    public static PainterImage painterResource(int id, Composer composer) {
        Resources resources = (Resources) composer.consume(AndroidLocals.LOCAL_RESOURCES);
        return new PainterImage(id, resources.getResourceEntryName(id));
    }
}
