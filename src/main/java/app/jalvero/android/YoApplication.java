/*
 * Sets up process-wide state at startup: a coroutine scope on a background dispatcher, a graph
 * object whose initializer captures the application, and the server address handed to the native
 * Yo library. It also gives CameraX a configuration that pins the camera selector to the front or
 * back camera when a lens facing can be read from the device's cameras. Failures while probing the
 * cameras or reading the test-lab setting are caught and replaced by defaults, so startup goes on.
 */
package app.jalvero.android;

import android.app.Application;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.provider.Settings;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;

import uniffi.yo.YoKt;

import unnamed.BackgroundDispatcher;
import unnamed.CameraConfig;
import unnamed.CameraSelector;
import unnamed.ConfigProvider;
import unnamed.CoroutineLauncher;
import unnamed.CoroutineScope2;
import unnamed.CoroutineUtils;
import unnamed.DispatcherHolder;
import unnamed.FeatureGroup;
import unnamed.InitBlock;
import unnamed.ListUtils;
import unnamed.MutableOptions;
import unnamed.ObjectsUtil;
import unnamed.OptionsBundle;
import unnamed.ResultUtils;
import unnamed.SchedulerDispatcher;
import unnamed.ServerConfig;
import unnamed.SignOutIcon;
import unnamed.SizeModifier;
import unnamed.StateDispatcher;
import unnamed.SynchronizedLazy;
import kotlinx.coroutines.Job;
import kotlin.Result;

/** Application: owns the app-wide coroutine scope and provides the CameraX configuration. */
public final class YoApplication extends Application implements ConfigProvider {
    /**
     * Combines a fresh Job with the background dispatcher; the work that onCreate launches on
     * newer platform versions runs in this scope.
     */
    public final CoroutineScope2 scope;

    public final SynchronizedLazy graph;

    public YoApplication() {
        Job job = SignOutIcon.create();
        SchedulerDispatcher defaultDispatcher = DispatcherHolder.DEFAULT;
        scope = CoroutineUtils.create(SizeModifier.plus(job, BackgroundDispatcher.INSTANCE));
        StateDispatcher initializer = new StateDispatcher((byte) 16);
        initializer.payload = this;
        VarHandle.storeStoreFence();
        // The graph's initializer gets this application as its payload, so whatever it builds can
        // reach the application context.
        graph = new SynchronizedLazy(initializer);
    }

    @Override
    public final CameraConfig getCameraXConfig() {
        CameraConfig base = SizeModifier.defaultConfig();
        CameraManager manager = getSystemService(CameraManager.class);
        Object r;
        try {
            String[] ids = manager.getCameraIdList();
            ArrayList<Integer> dest = new ArrayList<>();
            for (String id : ids) {
                Integer lf = manager.getCameraCharacteristics(id).get(CameraCharacteristics.LENS_FACING);
                // Cameras that report no lens facing are skipped.
                if (lf != null) dest.add(lf);
            }
            // Duplicate facings are dropped before the first one is taken; if this yields null,
            // the unchanged base config is returned below.
            r = (Integer) ListUtils.firstOrNull(ListUtils.toList(ListUtils.toSet(dest)));
        } catch (Throwable t) {
            // Any exception, for example when camera access fails, becomes a failure marker that
            // the next line maps to null, which also leads to the base config.
            r = ResultUtils.failure(t);
        }
        Integer facing = (Integer) (r instanceof Result.Failure ? null : r);
        if (facing != null) {
            // Limit CameraX to cameras with the lens facing that was found first.
            CameraSelector selector;
            // The platform's LENS_FACING values are 0 for front, 1 for back and 2 for external, so
            // an external camera found first returns the base config unchanged.
            if (facing.intValue() == 0) {
                selector = CameraSelector.DEFAULT_FRONT_CAMERA;
            } else {
                if (facing.intValue() != 1) {
                    return base;
                }
                selector = CameraSelector.DEFAULT_BACK_CAMERA;
            }
            // Copies the base options into a mutable set, adds the chosen selector, and wraps the
            // merged options in a new CameraConfig.
            MutableOptions mutable = MutableOptions.from(base);
            new FeatureGroup(mutable);
            mutable.insertOption(CameraConfig.OPTION_CAMERA_SELECTOR, selector);
            OptionsBundle merged = OptionsBundle.from(mutable);
            CameraConfig config = new CameraConfig();
            config.config = merged;
            VarHandle.storeStoreFence();
            return config;
        }
        return base;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        String defaultUrl = ServerConfig.url;
        Object r;
        try {
            // The setting is compared with "true"; if reading it throws, the failure is mapped to
            // false below.
            r = ObjectsUtil.equal(
                    Settings.System.getString(getContentResolver(), "firebase.test.lab"), "true");
        } catch (Throwable t) {
            r = ResultUtils.failure(t);
        }
        Boolean isTestLab = (Boolean) (r instanceof Result.Failure ? Boolean.FALSE : r);
        // On test-lab devices the hub URL is switched to the development host before the native
        // library is configured.
        if (isTestLab) ServerConfig.url = "https://dev.hub.example";
        // The URL is handed to the native library on every launch, after any test-lab override.
        YoKt.useHub(ServerConfig.url, false);
        // The InitBlock launch happens only on API level 35 and above.
        if (Build.VERSION.SDK_INT >= 35) {
            CoroutineLauncher.launch(scope, null, null, new InitBlock(this, null, (byte) 5), 3);
        }
    }
}
