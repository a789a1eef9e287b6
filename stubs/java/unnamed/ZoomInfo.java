/* Stands for CameraX's ZoomState (not served): a camera's zoom ratio and the range it may take. */
package unnamed;

public final class ZoomInfo {
    private final float ratio;
    private final float minRatio;
    private final float maxRatio;

    public ZoomInfo(float ratio, float minRatio, float maxRatio) {
        this.ratio = ratio;
        this.minRatio = minRatio;
        this.maxRatio = maxRatio;
    }

    public float ratio() {
        return ratio;
    }

    public float minRatio() {
        return minRatio;
    }

    public float maxRatio() {
        return maxRatio;
    }

    @Override
    public String toString() {
        return "ZoomInfo(" + ratio + " in " + minRatio + ".." + maxRatio + ")";
    }
}
