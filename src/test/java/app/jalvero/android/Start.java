package app.jalvero.android;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;

import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;

import keystore.AndroidKeyStoreProvider;
import unnamed.ContentSetter;

/**
 * The start: the host's part, as Android would do it. The hub stand-in is started first, so the
 * app finds its address (yo.hub.url) when Robolectric creates the application the manifest names;
 * then the launcher's activity is resolved from the manifest and started, the services the app
 * starts are started, and the activity's screen is printed.
 * Run with {@code mvn -B -q test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false}.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @BeforeClass
    public static void startHub() {
        // The device's keystore, which the Robolectric host lacks.
        AndroidKeyStoreProvider.install();
        System.out.println("hub: " + TestHub.url());
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName());
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> main =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(main, launch).setup().get();
        // Five seconds of the app's start-up work (its own threads, and what they post back to the
        // main thread), and the services the app starts meanwhile, as the system would start them.
        ShadowApplication host = Shadows.shadowOf(app);
        int startId = 0;
        for (int second = 0; second < 5; second++) {
            Thread.sleep(1000);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            for (Intent service; (service = host.getNextStartedService()) != null; ) {
                System.out.println("service: " + service.getComponent().getClassName());
                Robolectric.buildService(Class.forName(service.getComponent().getClassName())
                        .asSubclass(Service.class), service).create().startCommand(0, ++startId);
            }
        }
        System.out.println("activity: " + activity.getClass().getName());
        System.out.println(ContentSetter.of(activity).rootNode.dump());
    }
}
