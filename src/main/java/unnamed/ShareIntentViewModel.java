package unnamed;

import android.app.Application;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;

import kotlin.collections.EmptyList;
import kotlinx.coroutines.Job;

public final class ShareIntentViewModel extends ApplicationViewModel {
    public final AccountRecovery dispatcher;
    public final MutableStateHolder pendingItems;
    public final MutableStateHolder isSending;
    public final MutableStateHolder notificationsEnabled;
    public final ObservableState uiState;
    public final MutableStateHolder isCameraIntent;
    public Job pendingJob;
    public volatile int generation;
    public final LockState lock;

    public ShareIntentViewModel(Application application) {
        super();
        this.application = application;
        this.dispatcher = ThemeHolder.create(this.application);
        this.pendingItems = MutableStateFactory.create(EmptyList.INSTANCE);
        this.lock = new LockState();
        this.isSending = MutableStateFactory.create(false);
        this.notificationsEnabled = MutableStateFactory.create(false);
        this.uiState = MutableStateFactory.create(false);
        AppDiagnosticsManager diagnostics = this.dispatcher.diagnostics;
        // The crash handler is installed only once per process.
        boolean firstStart = false;
        // Checking and setting started inside one lock on the class object means only one
        // constructor call, across all instances and threads, sees the flag unset.
        synchronized (AppDiagnosticsManager.class) {
            if (!AppDiagnosticsManager.started) {
                AppDiagnosticsManager.started = true;
                firstStart = true;
            }
        }
        if (firstStart) {
            // The previous default handler is stored in the new handler before replacement,
            // because after setDefaultUncaughtExceptionHandler it can no longer be read back.
            Thread.UncaughtExceptionHandler prior = Thread.getDefaultUncaughtExceptionHandler();
            ExceptionHandler handler = new ExceptionHandler();
            handler.diagnostics = diagnostics;
            handler.defaultHandler = prior;
            // The fence makes the two field writes visible before the handler is published as the
            // default.
            VarHandle.storeStoreFence();
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
        ScopeHandle scope = ViewModelScopes.scopeOf(this);
        DispatcherRef defaultDispatcher = DispatcherHolder.dispatcher;
        // This LaunchTask (tag 14) runs in the view model's scope; its job is not kept in
        // pendingJob, so reset does not cancel it.
        CoroutineLauncher.launch(scope, EmptyContext.INSTANCE, null, new LaunchTask(this, null, (byte) 14), 2);
        this.isCameraIntent = MutableStateFactory.create(false);
    }

    public static void submitItems(ShareIntentViewModel sharedIntent, Friend friend, List items) {
        // Sends with isGroup false and the dispatcher's current clientGeneration.
        sharedIntent.enqueueSend(friend, items, false, sharedIntent.dispatcher.clientGeneration);
    }

    public final void reset() {
        // Incrementing before cancelling means any loader launched earlier holds a generation
        // number that no longer equals this field.
        this.generation++;
        Job job = this.pendingJob;
        if (job != null) {
            job.cancel(null);
        }
        this.pendingItems.setValue(null, EmptyList.INSTANCE);
        this.isSending.setValue(null, false);
        this.dispatcher.sendAction(new YoMaintenanceJob(2, null, (byte) 10));
    }

    public final void showMessage(String message) {
        this.dispatcher.sendAction(new ShowMessage(message, null, (byte) 1));
    }

    public final void handleIntent(Intent intent) {
        Collection parcelableExtra;
        EmptyList emptyList = EmptyList.INSTANCE;
        // Shortcut actions stop here. They are forwarded as LaunchTask tag 15 only when the
        // component class is ShortcutActivity and are ignored otherwise; a null component counts
        // as not matching.
        if (Equality.areEqual(intent.getAction(), "app.jalvero.android.SEND_YO") || Equality.areEqual(intent.getAction(), "app.jalvero.android.YO_BACK")) {
            ComponentName componentName = intent.getComponent();
            if (Equality.areEqual(componentName != null ? componentName.getClassName() : null, "app.jalvero.android.ShortcutActivity")) {
                this.dispatcher.sendAction(new LaunchTask(intent, null, (byte) 15));
                return;
            }
            return;
        }
        Uri data2 = intent.getData();
        if (data2 != null) {
            String scheme = data2.getScheme();
            String lowerScheme = scheme != null ? scheme.toLowerCase(Locale.ROOT) : null;
            if (Equality.areEqual(lowerScheme, "yo")) {
                String host = data2.getHost();
                String lowerHost = host != null ? host.toLowerCase(Locale.ROOT) : null;
                if (Equality.areEqual(lowerHost, "camera")) {
                    this.isCameraIntent.setValue(null, true);
                }
            }
        }
        intent.getData();
        Uri data3 = intent.getData();
        if (data3 != null) {
            // Any data URI, whatever its scheme, is forwarded as a deep link when it converts to a
            // non-null string. This runs before the action check, so it also happens for non-share
            // intents.
            String uriString = DebugLog.uriToString(data3);
            if (uriString != null) {
                this.dispatcher.sendAction(new HandleDeepLink(uriString, null, (byte) 3));
            }
        }
        String action = intent.getAction();
        if (action == null) {
            return;
        }
        // Only SEND and SEND_MULTIPLE continue; any other action ends here after the steps above.
        switch (action) {
            case "android.intent.action.SEND":
                // listOfNotNull turns a missing stream into an empty list rather than a list
                // holding null.
                parcelableExtra = ChannelArrayKt.listOfNotNull(intent.getParcelableExtra("android.intent.extra.STREAM", Uri.class));
                break;
            case "android.intent.action.SEND_MULTIPLE":
                parcelableExtra = intent.getParcelableArrayListExtra("android.intent.extra.STREAM", Uri.class);
                if (parcelableExtra == null) {
                    parcelableExtra = emptyList;
                    break;
                }
                break;
            default:
                return;
        }
        GrowableList uris = ChannelArrayKt.newList();
        uris.addAll(parcelableExtra);
        ClipData clipData = intent.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                Uri uri = clipData.getItemAt(i).getUri();
                if (uri != null) {
                    uris.add(uri);
                }
            }
        }
        Uri data4 = intent.getData();
        if (data4 != null) {
            uris.add(data4);
        }
        GrowableList grants = ChannelArrayKt.toList(uris);
        ArrayList destination = new ArrayList();
        ListIterator iterator = grants.listIterator(0);
        while (iterator.hasNext()) {
            Object element = iterator.next();
            if (Equality.areEqual(((Uri) element).getScheme(), "content")) {
                destination.add(element);
            }
        }
        // Only URIs whose scheme is exactly content are kept, and distinct removes repeats, so the
        // example becomes [a]. An empty result leaves all state and any running job untouched.
        List resolver = ListUtils.toList(ListUtils.distinct(destination));
        if (!resolver.isEmpty()) {
            ContentResolver resolver2 = this.application.getContentResolver();
            // The new generation value is captured in i2 and passed to the loader. isSending turns
            // on and pendingItems is cleared before the old job is cancelled.
            this.generation++;
            int i2 = this.generation;
            this.isSending.setValue(null, true);
            this.pendingItems.setValue(null, emptyList);
            Job job = this.pendingJob;
            if (job != null) {
                job.cancel(null);
            }
            String shortcutId = intent.getStringExtra("android.intent.extra.shortcut.ID");
            ScopeHandle scope = ViewModelScopes.scopeOf(this);
            DispatcherRef defaultDispatcher = DispatcherHolder.dispatcher;
            // The job is stored so that the next share intent or reset can cancel it.
            this.pendingJob = CoroutineLauncher.launch(scope, EmptyContext.INSTANCE, null, new ShareUriLoader(this, resolver, i2, shortcutId, resolver2, intent, null), 2);
        }
    }

    public final Job enqueueSend(Friend friend, List items, boolean isGroup, long targetClientGeneration) {
        Application context = this.application;
        // Builds a ShareUrisCleanup action from the items, this view model, the target generation,
        // the application, isGroup and the friend, and returns the Job from sendAction.
        return this.dispatcher.sendAction(new ShareUrisCleanup(items, this, targetClientGeneration, context, isGroup, friend, null));
    }
}
