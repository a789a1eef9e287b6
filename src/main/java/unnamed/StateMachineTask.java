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
                final Object state = this.service;
                final MutableValue pendingConfirm = (MutableValue) this.cameraSetup;
                // The first call only arms the confirmation; the next one copies.
                if (!((Boolean) pendingConfirm.getValue()).booleanValue()) {
                    pendingConfirm.setValue(Boolean.TRUE);
                } else {
                    ClipboardManager clipboardManager = context.getSystemService(ClipboardManager.class);
                    ClipData payload = ClipData.newPlainText(label, ((ExpiredState) state).getText());
                    clipboardManager.setPrimaryClip(payload);
                }
                unit = Unit.INSTANCE;
                return unit;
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
