/*
 * Graph error state named GRAPH_ERROR that holds an integer error code and a retry flag; toString
 * renders the code through ErrorNames.
 */
package unnamed;

/**
 * Graph error with retry decision.
 */
public final class CameraErrorState extends CameraState {
    public final int cameraError;
    public final boolean willAttemptRetry;

    public CameraErrorState(int cameraError, boolean willAttemptRetry) {
        name = "GRAPH_ERROR";
        this.cameraError = cameraError;
        this.willAttemptRetry = willAttemptRetry;
    }

    @Override
    public final String toString() {
        return name + "(cameraError=" + ErrorNames.nameOf(cameraError) + ", willAttemptRetry=" + willAttemptRetry + ")";
    }
}
