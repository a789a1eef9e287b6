/*
 * Binds CameraHolder under Robolectric with cameras registered on the shadow CameraManager. The
 * tests check which lens it picks, that capture and zoom work, and what the error callback
 * receives when no camera exists. The shared bind() drains the main looper so binding finishes
 * before any assertion.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

import app.jalvero.android.floss.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
// The camera needs nothing of YoApplication.
@Config(application = Application.class)
public class CameraBindingTaskTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * A one-element array lets the lambda given to bind store the error message; it stays null
     * when nothing failed.
     */
    private final String[] shown = new String[1];

    private CameraHolder bind() {
        CameraHolder camera = new CameraHolder(app);
        camera.bind(new CameraPreviewView(app), new LifecycleHost() {}, message -> shown[0] = message);
        ShadowLooper.idleMainLooper();
        return camera;
    }

    @Test
    public void withOnlyABackCameraBindsItAndTakesAPicture() {
        CameraCharacteristics back = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(back).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        // A maximum digital zoom of 4 leaves room for the ratio of 3 set below, which the holder's
        // zoom state must report exactly once the looper has run.
        shadowOf(back).set(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM, 4f);
        shadowOf(app.getSystemService(CameraManager.class)).addCamera("0", back);

        CameraHolder camera = bind();

        assertNull(shown[0]);
        // The front lens is asked for first; with none, the holder moves to the back one.
        assertFalse(camera.frontFacing);
        assertNotNull(camera.imageCapture.takePicture());
        camera.camera.control().setZoomRatio(3f);
        ShadowLooper.idleMainLooper();
        assertEquals(3f, camera.zoom.ratio, 0f);
    }

    @Test
    public void withNoCameraShowsThatItCouldNotOpen() {
        CameraHolder camera = bind();

        // With no camera registered, the callback gets the camera_open_failed string and the
        // holder's camera stays null.
        assertEquals(app.getString(R.string.camera_open_failed), shown[0]);
        assertNull(camera.camera);
    }
}
