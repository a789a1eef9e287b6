/* Stands for CameraX's SessionConfig (not served): use cases meant to run together on one camera. */
package unnamed;

import java.util.List;
import java.util.Set;

public final class SessionConfig {
    public final List<CameraUseCase> useCases;
    public final List<?> effects;
    public final Object frameRateRange;
    public final Set<?> requiredFeatures;
    public final List<?> preferredFeatures;
    public final int flags;

    public SessionConfig(List<CameraUseCase> useCases, List<?> effects, Object frameRateRange,
            Set<?> requiredFeatures, List<?> preferredFeatures, int flags) {
        this.useCases = useCases;
        this.effects = effects;
        this.frameRateRange = frameRateRange;
        this.requiredFeatures = requiredFeatures;
        this.preferredFeatures = preferredFeatures;
        this.flags = flags;
    }
}
