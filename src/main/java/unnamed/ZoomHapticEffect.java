/*
 * Pinch handler for a camera view that acts only on events targeting the current friend id. It
 * computes a zoom ratio from the four gesture values, a base zoom captured on first use and the
 * camera's current ratio. It applies the ratio when it moved, and fires one haptic pulse the first
 * time zoom goes above the base.
 */
package unnamed;

import android.view.View;

import uniffi.yo.YoKt;
import kotlin.Unit;

public final class ZoomHapticEffect implements QuintFunction {

    public final CameraViewState cameraState;
    public final View view;
    public final ActionCallback currentFriendId;

    public ZoomHapticEffect(CameraViewState cameraState, View view, ActionCallback currentFriendId) {
        this.cameraState = cameraState;
        this.view = view;
        this.currentFriendId = currentFriendId;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2, Object o3, Object o4) {
        CameraViewState cameraState = this.cameraState;
        ZoomState zoom = cameraState.zoomState;
        PinchEvent event = (PinchEvent) o;
        float floatValue = (Float) o1;
        float floatValue1 = (Float) o2;
        float floatValue2 = (Float) o3;
        float floatValue3 = (Float) o4;
        // Events for any other target id are ignored.
        if (Equality.areEqual((String) currentFriendId.getValue(), event.targetId)) {
            CameraHandle camera = cameraState.camera;
            boolean haptic;
            // With no camera there is no zoom update and no haptic.
            if (camera == null) {
                haptic = false;
            } else {
                Float storedBase = cameraState.baseZoom;
                float baseZoom;
                // The base is taken from the zoom state on the first event and stored, so later
                // events compare against that starting level.
                if (storedBase != null) {
                    baseZoom = storedBase;
                } else {
                    baseZoom = zoom.getFloat();
                    cameraState.baseZoom = baseZoom;
                }
                ZoomInfo info = (ZoomInfo) ((CameraInfoHolder) camera.info()).cameraInfo.zoomState().currentValue();
                float f = (float) YoKt.productRecordZoom(floatValue, floatValue1, floatValue2, floatValue3, baseZoom,
                        info != null ? info.ratio() : 1.0F);
                // Changes of 0.001 or less are dropped, e.g. 2.0 to 2.0005 is ignored but 2.0 to
                // 2.01 updates both state and camera.
                if (Math.abs(f - zoom.getFloat()) > 0.001F) {
                    zoom.setFloat(f);
                    ((CameraControlHolder) camera.control()).setZoomRatio(f);
                }
                // Fire the haptic only once, the first time the zoom passes the starting level.
                haptic = !cameraState.hapticFired && f > baseZoom + 0.01F;
                // The flag is set on the first firing; with base 1.0, zoom 1.02 fires and 1.005
                // does not.
                if (haptic) {
                    cameraState.hapticFired = true;
                }
            }
            if (haptic) {
                view.performHapticFeedback(4);
            }
        }
        return Unit.INSTANCE;
    }
}
