/*
 * Runs the app's manifest application under Robolectric and checks two things it sets up: the
 * CameraX config's camera limiter, and the previews it gives the widget picker. The camera helper
 * registers shadow cameras whose lens facing is optional, so a test can build whatever camera list
 * it needs before asking for the config. The widget test polls each receiver's preview, because
 * the previews appear some time after the application starts.
 */
package app.jalvero.android;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Process;
import android.widget.RemoteViews;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;

import unnamed.CameraSelector;

/** The process start as the manifest's YoApplication. */
@RunWith(RobolectricTestRunner.class)
public class YoApplicationTest {
    @BeforeClass
    public static void hub() {
        // Runs once for the class, before any test; only its side effect matters, since the return
        // value is dropped.
        TestHub.url();
    }

    private final YoApplication app = (YoApplication) RuntimeEnvironment.getApplication();

    /**
     * A null facing leaves LENS_FACING unset, which is how a camera with no reported facing is
     * modelled.
     */
    private void camera(String id, Integer facing) {
        CameraCharacteristics c = ShadowCameraCharacteristics.newCameraCharacteristics();
        if (facing != null) shadowOf(c).set(CameraCharacteristics.LENS_FACING, facing);
        shadowOf(app.getSystemService(CameraManager.class)).addCamera(id, c);
    }

    /**
     * Camera 0 has no facing and is passed over, so camera 1 decides the limiter: front wins even
     * though camera 2 faces back. assertSame demands that exact constant.
     */
    @Test
    public void cameraXKeepsToTheFirstFacingFoundSkippingCamerasWithNone() {
        camera("0", null);
        camera("1", CameraCharacteristics.LENS_FACING_FRONT);
        camera("2", CameraCharacteristics.LENS_FACING_BACK);
        assertSame(CameraSelector.DEFAULT_FRONT_CAMERA, app.getCameraXConfig().camerasLimiter());
    }

    @Test
    public void anExternalCameraKeepsTheDefaultConfig() {
        // An external lens maps to no selector, so the limiter stays null.
        camera("0", CameraCharacteristics.LENS_FACING_EXTERNAL);
        assertNull(app.getCameraXConfig().camerasLimiter());
    }

    @Test
    public void theWidgetPickerGetsEachWidgetsPreview() throws Exception {
        AppWidgetManager widgets = AppWidgetManager.getInstance(app);
        for (Class<?> receiver : new Class<?>[] {YoWidgetReceiver.class, YoFromWidgetReceiver.class,
                YoBackWidgetReceiver.class, YoCameraWidgetReceiver.class}) {
            // Polls up to 100 times at 50 ms, about 5 s per receiver, and stops at the first
            // non-null preview.
            RemoteViews preview = null;
            // InitBlock runs on the application's background scope.
            for (int i = 0; i < 100 && preview == null; i++) {
                preview = widgets.getWidgetPreview(new ComponentName(app, receiver), Process.myUserHandle(),
                        AppWidgetProviderInfo.WIDGET_CATEGORY_HOME_SCREEN);
                if (preview == null) Thread.sleep(50);
            }
            // The receiver's simple name is the failure message, so it names which of the four had
            // no preview.
            assertNotNull(receiver.getSimpleName(), preview);
        }
    }
}
