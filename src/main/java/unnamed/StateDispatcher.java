/*
 * Runs one of several small actions chosen by the kind byte fixed at construction, with the
 * payload object supplying that action's input. The actions fire a text-classification
 * RemoteAction's PendingIntent, make the app's vault directory, run a Worker, render a back tile,
 * or read a camera's stream configuration map. Kind 16 is the largest: it builds the
 * application-wide AccountRecovery object from the YoApplication payload, wiring storage, HTTP
 * transport, share and media sync components, network and Wi-Fi hooks, notifier and diagnostics
 * onto it, then launches a startup job. The payload field must hold the object type that the kind
 * expects, or the cast in run fails.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.app.RemoteAction;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.inputmethod.BaseInputConnection;

import androidx.camera.camera2.compat.quirk.UltraWideFlashCaptureUnderexposureQuirk;
import androidx.camera.camera2.compat.quirk.UnsupportedFormatsQuirk;
import androidx.work.Worker;
import androidx.work.impl.WorkDatabase;

import app.jalvero.android.YoApplication;
import app.jalvero.android.YoBackTile;
import app.jalvero.android.YoWork;
import app.jalvero.android.floss.R;

import java.io.File;
import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import uniffi.yo.YoKt;
import uniffi.yo.YoList;
import kotlin.Unit;
import kotlin.Result;
import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * A single class serves several unrelated actions, so the kind byte alone decides which cast is
 * applied to payload and what run returns.
 */
public final class StateDispatcher implements ActionRunnable {
    public final byte kind;
    public Object payload;

    /**
     * Returns Unit for the fire-and-forget kinds, and the produced value (File, Worker result,
     * AccountRecovery or StreamConfigurationMap) for the others.
     */
    @Override public final Object run() {
        switch (kind) {
            case 3: {
                PendingIntent actionIntent = ((RemoteAction) payload).getActionIntent();
                try {
                    ActivityOptions options = ActivityOptions.makeBasic();
                    // The background-activity-start mode passed with the intent differs between
                    // SDK 36 and later and older releases.
                    if (Build.VERSION.SDK_INT >= 36) {
                        options.setPendingIntentBackgroundActivityStartMode(4);
                    } else {
                        options.setPendingIntentBackgroundActivityStartMode(1);
                    }
                    actionIntent.send(options.toBundle());
                } catch (PendingIntent.CanceledException e) {
                    Log.e("TextClassification", "error sending pendingIntent: " + actionIntent + " error: " + e);
                }
                return Unit.INSTANCE;
            }
            case 11: {
                File noBackupFilesDir = ((SecureVault) payload).context.getNoBackupFilesDir();
                File file = new File(noBackupFilesDir, "vault");
                // The mkdirs result is ignored: the File is returned whether the directory was
                // just created, already existed or could not be made.
                file.mkdirs();
                return file;
            }
            case 15:
                return ((Worker) payload).doWork();
            case 16: {
                // Builds the application-wide state and launches its startup job
                YoApplication application = (YoApplication) payload;
                CoroutineScope2 parentScope = application.scope;
                // getClass here and on the strings below only forces a NullPointerException early
                // if the value is null.
                parentScope.getClass();
                AccountRecovery context = new AccountRecovery();
                context.context = application;
                // The MutableStateFlow is kept on the context as stateFlow so it can be written,
                // while the holder wraps the same flow for readers.
                context.viewModel = new AppStateHolder(context.stateFlow = StateFlowKt.MutableStateFlow(new AppState(-1)));
                // The new scope's coroutine context carries a ScopeLaunchTask bound to this
                // context object, before any of its other fields are filled in.
                CoroutineScope2 appScope = CoroutineUtils.scopeOf(parentScope.context.plus(new ScopeLaunchTask(context)));
                context.scope = appScope;
                SecureVault db = new SecureVault(application);
                context.storage = db;
                context.configStore = new CacheConfig((byte) 1);
                ClientHolder holder = new ClientHolder((byte) 1);
                holder.owner = context;
                // Each storeStoreFence orders the field stores above it before the object is
                // handed on, so another thread that reads the reference sees its owner already
                // set.
                VarHandle.storeStoreFence();
                context.eventFlow = new SynchronizedLazy(holder);
                String string = application.getString(R.string.yo_user);
                string.getClass();
                context.accountName = string;
                String string2 = application.getString(R.string.hub_unreachable);
                string2.getClass();
                ErrorFormatter errorFormatter = new ErrorFormatter((byte) 3);
                errorFormatter.owner = context;
                VarHandle.storeStoreFence();
                ClientHolder holder2 = new ClientHolder((byte) 4);
                holder2.owner = context;
                VarHandle.storeStoreFence();
                ClientHolder holder3 = new ClientHolder((byte) 5);
                holder3.owner = context;
                VarHandle.storeStoreFence();
                YoHttpTransport transport = new YoHttpTransport();
                // The transport gets the unreachable-hub string plus three callbacks (error
                // formatter and two holders), each pointing back at the same context.
                transport.lastError = string2;
                transport.statusSink = errorFormatter;
                transport.clockRetry = holder2;
                transport.upgradeHandler = holder3;
                transport.upgradeRequired = new AtomicBoolean(false);
                transport.authClient = YoHttpTransport.createTimeoutClient(0);
                transport.anonymousClient = YoHttpTransport.createTimeoutClient(0);
                VarHandle.storeStoreFence();
                context.serverConfig = transport;
                ClientHolder holder4 = new ClientHolder((byte) 6);
                holder4.owner = context;
                VarHandle.storeStoreFence();
                context.clientFactory = new SynchronizedLazy(holder4);
                AsyncLock mutex = new AsyncLock();
                // The same AsyncLock is shared as the context's syncMutex and the share
                // repository's mutex, so work guarded by either waits on the other.
                context.syncMutex = mutex;
                ClientHolder holder5 = new ClientHolder((byte) 7);
                holder5.owner = context;
                VarHandle.storeStoreFence();
                ShareRepository shareRepository = new ShareRepository();
                shareRepository.context = application;
                shareRepository.database = db;
                shareRepository.mutex = mutex;
                shareRepository.clientHolder = holder5;
                shareRepository.lock = new AsyncLock();
                VarHandle.storeStoreFence();
                context.deliveryQueue = shareRepository;
                context.keyWaiter = new AsyncLock();
                context.sendLocks = new LinkedHashMap();
                context.cache = new LinkedHashMap();
                context.pendingIds2 = new LinkedHashSet();
                context.contactList = new YoList();
                Object lockObject = new Object();
                context.lock = lockObject;
                EmptyList emptyList = EmptyList.INSTANCE;
                context.lastRowIds = emptyList;
                context.activeIds = new LinkedHashSet();
                context.pendingIds = new LinkedHashSet();
                context.requestScope = new AsyncLock();
                context.backgroundTasks = ObjectsUtil.channel(-1, null, null, 6);
                ClientHolder holder6 = new ClientHolder((byte) 8);
                holder6.owner = context;
                VarHandle.storeStoreFence();
                ClientHolder holder7 = new ClientHolder((byte) 9);
                holder7.owner = context;
                VarHandle.storeStoreFence();
                ClientCallCoroutine clientCall = new ClientCallCoroutine(context, null);
                SuspendingAction flushAction = new SuspendingAction(context, null, (byte) 3);
                MediaSyncManager mediaSync = new MediaSyncManager();
                mediaSync.context = application;
                mediaSync.store = db;
                mediaSync.scope = appScope;
                mediaSync.sessionHolder = holder6;
                mediaSync.epochSource = holder7;
                mediaSync.logger = clientCall;
                mediaSync.flushWorker = flushAction;
                // The media sync delay comes from the native timings list rather than a constant
                // here.
                mediaSync.delayMs = YoKt.listTimings().getUndoMs_s_VKNKU();
                mediaSync.mutex = new AsyncLock();
                mediaSync.secondaryMutex = new AsyncLock();
                mediaSync.syncScheduled = new AtomicBoolean();
                // Outbox and inbox start as the shared empty list instead of new mutable lists.
                mediaSync.outbox = emptyList;
                mediaSync.inbox = emptyList;
                mediaSync.uploadJobs = new LinkedHashMap();
                mediaSync.expiryIds = new LinkedHashSet();
                mediaSync.downloadJobs = new LinkedHashMap();
                mediaSync.outgoingTimers = new LinkedHashMap();
                mediaSync.incomingTimers = new LinkedHashMap();
                EmptyMap emptyMap = EmptyMap.INSTANCE;
                // As with the app state, the upload and download clocks each keep the writable
                // flow on mediaSync and wrap it in a read-side holder, both starting from an empty
                // map.
                mediaSync.uploadClock = new AppStateHolder(mediaSync.uploadClockState = StateFlowKt.MutableStateFlow((Map) emptyMap));
                mediaSync.downloadClock = new AppStateHolder(mediaSync.downloadClockState = StateFlowKt.MutableStateFlow((Map) emptyMap));
                mediaSync.flaggedChats = EmptySet.INSTANCE;
                mediaSync.wakeSignal = ObjectsUtil.channel(-1, null, null, 6);
                mediaSync.revision = StateFlowKt.MutableStateFlow(0L);
                VarHandle.storeStoreFence();
                mediaSync.taskScheduler = new TaskScheduler(context, null, (byte) 1);
                ActionDispatcher2 presenceNotifier = new ActionDispatcher2((byte) 0);
                presenceNotifier.target = context;
                VarHandle.storeStoreFence();
                mediaSync.presenceNotifier = presenceNotifier;
                LifecycleHook lifecycleHook = new LifecycleHook((byte) 9);
                lifecycleHook.owner = context;
                VarHandle.storeStoreFence();
                mediaSync.mediaFactory = lifecycleHook;
                context.sessionStore = mediaSync;
                try {
                    ((ConnectivityManager) application.getSystemService(ConnectivityManager.class)).registerDefaultNetworkCallback(new DefaultNetworkListener(context));
                } catch (Throwable e) {
                    ResultUtils.failure(e);
                }
                context.loadFlow = new AsyncLock();
                Object wifiLockResult;
                try {
                    // Creating the Wi-Fi lock can also throw; the failure result is then turned
                    // into a null wifiLock below, so callers must handle a missing lock.
                    WifiManager.WifiLock wifiLock = ((WifiManager) context.context.getSystemService(WifiManager.class)).createWifiLock(4, "yo:foreground");
                    wifiLockResult = wifiLock;
                    // With reference counting off, one release undoes any number of acquire calls
                    // on this lock.
                    wifiLock.setReferenceCounted(false);
                } catch (Throwable e) {
                    wifiLockResult = ResultUtils.failure(e);
                }
                context.wifiLock = (WifiManager.WifiLock) (wifiLockResult instanceof Result.Failure ? null : wifiLockResult);
                context.alternateState = StateFlowKt.MutableStateFlow(null);
                YoNotifier yoNotifier = new YoNotifier(context.context);
                context.notifier = yoNotifier;
                context.clock = SharedFlowFactory.create(1, 1, BufferOverflow.DROP_OLDEST);
                ClientHolder holder8 = new ClientHolder((byte) 3);
                holder8.owner = context;
                VarHandle.storeStoreFence();
                context.preferences = new SynchronizedLazy(holder8);
                context.counter = new AtomicLong();
                boolean diagnosticsStarted = AppDiagnosticsManager.started;
                Context context2 = context.context;
                YoHttpTransport serverTransport = context.serverConfig;
                AppDiagnosticsManager diagnostics = new AppDiagnosticsManager((byte) 0);
                diagnostics.first = serverTransport;
                diagnostics.second = context2.getApplicationContext();
                diagnostics.third = context2.getSharedPreferences("crashes", 0);
                diagnostics.fourth = (ActivityManager) context2.getSystemService(ActivityManager.class);
                VarHandle.storeStoreFence();
                context.diagnostics = diagnostics;
                // One AppDiagnosticsManager backs both the diagnostics and the crashReports
                // fields.
                context.crashReports = diagnostics;
                VarHandle.storeStoreFence();
                CoroutineScope2 launchScope = (CoroutineScope2) context.scope;
                SchedulerDispatcher dispatcher = DispatcherHolder.DEFAULT;
                // The startup job is launched last, on the IO scheduler within the app scope, so
                // it only starts once every field above has been assigned.
                CoroutineBuilder.launch(launchScope, IoScheduler.INSTANCE, null, new StartupSyncJob(context, null), 2);
                return context;
            }
            case 17: {
                YoBackTile tile = (YoBackTile) payload;
                List backoffDelays = YoWork.backoffDelays;
                // Renders the tile with only the tile itself supplied; the other arguments are
                // left null or defaulted.
                WidgetRenderer.render(tile, null, null, 60);
                return Unit.INSTANCE;
            }
            default: {
                CameraDescriptor characteristics = ((CameraCharacteristicsHolder) payload).characteristics;
                CameraCharacteristics.Key<StreamConfigurationMap> key = CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP;
                key.getClass();
                Object configurationMap = ((CharacteristicsSource) characteristics).get(key);
                // A present map is returned; a null one is passed to Checks.fail with a message
                // instead of being returned as a value.
                if (configurationMap != null) {
                    return (StreamConfigurationMap) configurationMap;
                }
                Checks.fail("Required value was null.");
                return null;
            }
        }
    }

    public StateDispatcher(byte b) {
        this.kind = b;
    }
}
