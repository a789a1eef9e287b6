/*
 * Holds a camera source and graph. getCameraGraph returns the graph, or, when it is unset, calls
 * s92.P with the field name and throws.
 */
package unnamed;

public final class CameraGraphHolder {
    public z60 cameraSource;
    public v40 cameraGraph;

    public final v40 getCameraGraph() {
        if (cameraGraph != null) {
            return cameraGraph;
        }
        s92.P("cameraGraph");
        throw null;
    }
}
