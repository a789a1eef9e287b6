/*
 * Runs MainActivity through its lifecycle under Robolectric and checks the controller that its
 * view model holds. Each test installs the keystore provider and starts the hub first, because
 * building the activity needs both. Coming forward must clear posted notifications, copy the
 * notification setting, take the Wi-Fi lock and mark the controller started. Pausing and stopping
 * must undo each of these.
 */
package app.jalvero.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;
import android.net.wifi.WifiManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import keystore.AndroidKeyStoreProvider;
import unnamed.AccountRecovery;

/** The foreground and background, and the camera link, as Android drives MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void comingForwardClearsNotificationsAndHoldsTheWifiLockUntilStopped() {
        AndroidKeyStoreProvider.install();
        TestHub.url();
        NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // Posts one notification so the test can see that coming forward cancels it.
        notifications.notify("yo:friend", 1, new Notification.Builder(RuntimeEnvironment.getApplication(), "yo").build());

        // setup runs create, start, resume and makes the activity visible, so the activity is
        // already in the foreground.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        AccountRecovery app = controller.get().getViewModel().dispatcher;
        assertTrue(app.inForeground);
        assertEquals(0, shadowOf(notifications).getAllNotifications().size());
        // The view model's flag must match whether the system allows this app's notifications.
        assertEquals(notifications.areNotificationsEnabled(), controller.get().getViewModel().notificationsEnabled.getValue());
        assertTrue(app.wifiLock.isHeld());
        assertTrue(app.started);

        // Pausing and then stopping sends the activity to the background.
        controller.pause().stop();
        assertFalse(app.inForeground);
        assertFalse(app.wifiLock.isHeld());
        assertFalse(app.started);
    }

    /** A Wi-Fi lock that fails (here one released more than taken) does not stop the app going to the background. */
    @Test
    public void aFailingWifiLockIsIgnored() {
        AndroidKeyStoreProvider.install();
        TestHub.url();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        AccountRecovery app = controller.get().getViewModel().dispatcher;
        // Swaps in a fresh lock that was never acquired, so releasing it on stop fails. The test
        // passes only if that failure still lets started become false.
        app.wifiLock = RuntimeEnvironment.getApplication().getSystemService(WifiManager.class).createWifiLock(4, "yo:test");
        controller.pause().stop();
        assertFalse(app.started);
    }

    @Test
    public void theCameraLinkAsksForTheCamera() {
        AndroidKeyStoreProvider.install();
        TestHub.url();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The flag starts false because the launch intent carries no camera link.
        assertEquals(false, controller.get().getViewModel().isCameraIntent.getValue());

        // Delivers the link as if the app were already running, so it arrives through onNewIntent
        // rather than onCreate.
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("yo://camera")));
        assertEquals(true, controller.get().getViewModel().isCameraIntent.getValue());
    }
}
