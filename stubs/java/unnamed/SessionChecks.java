/*
 * Stands for CameraX's session support check (not served). The plain camera streams at most one
 * preview, one still capture, one video capture and one analysis at a time, and only with a known camera.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

public final class SessionChecks {
    private SessionChecks() {}

    public static void verify(CameraDetails camera, SessionConfig config, Object unused) {
        if (camera == null) {
            throw new CameraAccessError("No camera for the session");
        }
        Set<Class<?>> kinds = new HashSet<>();
        for (CameraUseCase useCase : config.useCases) {
            if (!kinds.add(useCase.getClass())) {
                throw new IllegalArgumentException("Two use cases of one kind: " + useCase.getClass().getSimpleName());
            }
        }
    }
}
