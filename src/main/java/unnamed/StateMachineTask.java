/*
 * Bundles ten unrelated callbacks behind one Task, and track picks which one run() performs. Each
 * callback reads its inputs from the four untyped slots area, tagKey, service and cameraSetup, and
 * casts them to the types its branch expects. A caller must therefore fill the slots with matching
 * objects before invoking run(). Branches update shared MutableValue holders and launch follow-up
 * blocks, write to the clipboard, or build and return a camera component (tracks 1 and 2); every
 * other branch returns Unit.INSTANCE.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.PersistableBundle;
import android.os.SystemClock;
import android.os.Trace;
import android.util.Log;

import app.jalvero.android.floss.R;

import java.lang.invoke.VarHandle;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import kotlin.Unit;

/**
 * Several nullary callbacks sharing one class; {@link #track} selects the one that {@link #run()} performs.
 */
public final class StateMachineTask implements Task {
    /**
     * Selects the branch in run(): values 0 to 9 have their own case, and every other value,
     * including negative bytes, falls to the default branch.
     */
    public final byte track;
    /**
     * Generic argument slot whose type depends on track; a wrong type, or a null left in a slot
     * that a branch dereferences, fails inside run() with a cast or null-pointer exception.
     */
    public Object area;
    public Object tagKey;
    public Object service;
    public Object cameraSetup;

    /**
     * Leaves all four slots null, so the caller must assign them before calling run().
     */
    public StateMachineTask(byte track) {
        this.track = track;
    }

    /**
     * Fills the slots in argument order: the first argument goes to area, the second to tagKey,
     * the third to service and the fourth to cameraSetup.
     */
    public StateMachineTask(Object tagKey, MutableValue service, MutableValue cameraSetup, MutableValue callback, byte track) {
        this.track = track;
        this.area = tagKey;
        this.tagKey = service;
        this.service = cameraSetup;
        this.cameraSetup = callback;
    }

    @Override
    public Object run() {
        Unit unit;
        byte b = this.track;
        Task task = null;
        switch (b) {
            case 3:
                // Track 3: state must be an ExpiredState, or the cast throws on the copying call;
                // this branch never resets pendingConfirm, so every call after the first copies
                // again.
                final Context context = (Context) this.area;
                final String label = (String) this.tagKey;
                final UiState state = (UiState) this.service;
                final MutableValue pendingConfirm = (MutableValue) this.cameraSetup;
                // The first call only arms the confirmation; the next one copies.
                if (!((Boolean) pendingConfirm.getValue()).booleanValue()) {
                    pendingConfirm.setValue(Boolean.TRUE);
                } else {
                    ClipboardManager clipboardManager = context.getSystemService(ClipboardManager.class);
                    ClipData payload = ClipData.newPlainText(label, ((ExpiredState) state).text);
                    clipboardManager.setPrimaryClip(payload);
                }
                unit = Unit.INSTANCE;
                return unit;
            case 4:
                // Track 4: the holder is cleared and the task runs synchronously, so the task has
                // returned before ClearFieldBlock is launched.
                task = (Task) this.cameraSetup;
                SyncManager asyncSender2 = (SyncManager) this.area;
                final MutableValue snappingOverscrollPreviewDisplacementOffset2 = (MutableValue) this.tagKey;
                final String viewId2 = (String) this.service;
                snappingOverscrollPreviewDisplacementOffset2.setValue(null);
                task.run();
                asyncSender2.launch(new ClearFieldBlock(viewId2, null, (byte) 0));
                return Unit.INSTANCE;
            case 5:
                // Track 5: nothing happens when both values equal the stored pair; Float.equals
                // treats NaN as equal to NaN but 0.0f and -0.0f as different, so flipping the sign
                // of a zero counts as a change.
                final Float first = (Float) this.area;
                final ZoomState zoomState = (ZoomState) this.tagKey;
                final Float second = (Float) this.service;
                final ZoomCallback callback = (ZoomCallback) this.cameraSetup;
                if (first.equals(zoomState.first) && second.equals(zoomState.second)) {
                } else {
                    zoomState.first = first;
                    zoomState.second = second;
                    // A changed pair, e.g. (1.0, 2.0) after (1.0, 1.5), replaces the stored job
                    // with a new ZoomJob, shows loading, clears busy and marks the state dirty.
                    ZoomJob zoomJob = new ZoomJob(callback, zoomState.dispatcher, first, second, null);
                    zoomState.job = zoomJob;
                    zoomState.loading.state.setValue(Boolean.TRUE);
                    zoomState.busy = false;
                    zoomState.dirty = true;
                }
                return Unit.INSTANCE;
            case 6:
                // Track 6: the trimmed text is captured before launching, so the block submits the
                // value as it is now even if the holder changes later; isSubmitting is raised
                // before the launch call.
                final MutableValue endpointBySubmit = (MutableValue) this.tagKey;
                final MutableValue lastSubmitSucceeded2 = (MutableValue) this.cameraSetup;
                final MutableValue isSubmitting = (MutableValue) this.service;
                final String inputValue = StringUtils.trim((String) endpointBySubmit.getValue()).toString();
                isSubmitting.setValue(Boolean.TRUE);
                SyncManager asyncSender3 = (SyncManager) this.area;
                asyncSender3.launch(new SubmitBlock(inputValue, endpointBySubmit, lastSubmitSucceeded2, isSubmitting, null));
                return Unit.INSTANCE;
            case 7:
                // Track 7: loading is already TRUE before ResourceBlock is launched.
                final MutableValue ownedEndpoint2 = (MutableValue) this.cameraSetup;
                SyncManager asyncSender4 = (SyncManager) this.area;
                final MutableValue loading2 = (MutableValue) this.tagKey;
                final Resources resources = (Resources) this.service;
                loading2.setValue(Boolean.TRUE);
                asyncSender4.launch(new ResourceBlock(resources, ownedEndpoint2, loading2, null));
                return Unit.INSTANCE;
            case 8:
                // Track 8: the clip label comes from the ui_recovery_key string resource, and
                // recoveryKeyCopied is set only after setPrimaryClip returns; e.g. a key ABCDEFGH
                // is copied as "ABCD EFGH".
                final String recoveryKey = (String) this.tagKey;
                final Resources ownedEndpointResources = (Resources) this.area;
                final MutableValue recoveryKeyCopied = (MutableValue) this.cameraSetup;
                final Context clipContext = (Context) this.service;
                // Copies the key in groups of four, marked as sensitive clipboard content.
                String daemonAddr = ownedEndpointResources.getString(R.string.ui_recovery_key);
                ClipboardManager clipboardManager2 = clipContext.getSystemService(ClipboardManager.class);
                List grouped = StringUtils.chunked(recoveryKey, 4);
                String formatted = CollectionUtils.joinToString(grouped, " ", null, null, null, 62);
                ClipData recoveryPayload = ClipData.newPlainText(daemonAddr, formatted);
                ClipDescription description = recoveryPayload.getDescription();
                PersistableBundle extras = new PersistableBundle();
                // The sensitive flag goes on the description's extras before setPrimaryClip hands
                // the clip over, so the system can hide the key in clipboard previews.
                extras.putBoolean("android.content.extra.IS_SENSITIVE", true);
                description.setExtras(extras);
                clipboardManager2.setPrimaryClip(recoveryPayload);
                recoveryKeyCopied.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 9:
                final ChatState chatState = (ChatState) this.area;
                final String endpoint2 = (String) this.tagKey;
                final SyncManager asyncSender = (SyncManager) this.service;
                final Context appContext2 = (Context) this.cameraSetup;
                // On a match the date settings are opened; otherwise the first pending request runs, or sync restarts.
                if (AlignmentRule.areEqual(chatState.secret, endpoint2)) {
                    Object systemService3;
                    // A failure to start the activity, for example when no activity handles the
                    // intent, is captured as a failure value and passed to ResultChecks.check
                    // rather than thrown straight from startActivity.
                    try {
                        appContext2.startActivity(new Intent("android.settings.DATE_SETTINGS"));
                        systemService3 = Unit.INSTANCE;
                    } catch (Throwable th) {
                        systemService3 = ResultFactory.createFailure(th);
                    }
                    ResultChecks.check(systemService3);
                    return Unit.INSTANCE;
                }
                // Throws NullPointerException if asyncSender is null, before the map is locked.
                asyncSender.getClass();
                LinkedHashMap pendingMap = ProblemTracker.pendingRequests;
                // The lock is held only while reading the first value in the map's iteration
                // order; the chosen task runs after the lock is released.
                synchronized (pendingMap) {
                    Collection pendingRequests = pendingMap.values();
                    PendingRequest pendingRequest = (PendingRequest) CollectionUtils.firstOrNull((Iterable) pendingRequests);
                    if (pendingRequest != null) {
                        task = pendingRequest.task;
                    }
                }
                // task is still null when the map is empty or the first request has no task; an
                // empty map, for example, leads to restartSync.
                if (task == null) {
                    asyncSender.restartSync();
                } else {
                    task.run();
                }
                return Unit.INSTANCE;
            default:
                // Any track outside 0 to 9 ends here: the three status flags become FALSE and
                // networkError becomes TRUE.
                final MutableValue uploading = (MutableValue) this.area;
                final MutableValue failed = (MutableValue) this.tagKey;
                final MutableValue apiError = (MutableValue) this.service;
                final MutableValue networkError = (MutableValue) this.cameraSetup;
                uploading.setValue(Boolean.FALSE);
                failed.setValue(Boolean.FALSE);
                apiError.setValue(Boolean.FALSE);
                networkError.setValue(Boolean.TRUE);
                unit = Unit.INSTANCE;
                return unit;
        }
    }
}
