/*
 * Creates two shared camera tag keys once, at class load: one typed CameraTagBundle and one typed
 * Integer, each named by its string.
 */
package unnamed;

import java.util.HashMap;

public abstract class CameraTags {
    public static final TagKey tagBundleKey;
    public static final TagKey useCaseStateKey;

    static {
        // ensures TagKey is initialised before the keys are created
        HashMap cache = TagKey.cache;
        tagBundleKey = TimeoutRunner.create(CameraTagBundle.class, "camerax.tag_bundle");
        useCaseStateKey = TimeoutRunner.create(Integer.class, "use_case_camera_state.tag");
    }
}
