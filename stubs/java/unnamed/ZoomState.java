/*
 * Stand-in for Compose's MutableFloatState (mutableFloatStateOf), under the names the camera
 * screen reads its zoom by: a change has every live composition run again.
 */
package unnamed;

public final class ZoomState {
    private volatile float value;

    public ZoomState(float value) {
        this.value = value;
    }

    public Float getValue() {
        return value;
    }

    public void setValue(float value) {
        if (this.value == value) return;
        this.value = value;
        Composer.invalidateAll();
    }

    public float getFloat() {
        return value;
    }

    public void setFloat(float value) {
        setValue(value);
    }

    public float getZoomRatio() {
        return value;
    }

    public void setZoomRatio(float value) {
        setValue(value);
    }
}
