/*
 * Runs one of several small UI actions chosen by the byte kind, reading its two operands from the
 * untyped fields first and second and casting them to the types that branch expects. Each branch
 * works by side effects alone and returns Unit.INSTANCE. The view-and-camera constructor fixes
 * kind at 26, while the byte constructor leaves both operands null, so they must be assigned
 * before run is called.
 */
package unnamed;

import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.camera2.CameraCharacteristics;
import android.media.MediaFormat;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.textclassifier.TextClassification;

import androidx.work.impl.WorkDatabase;

import app.jalvero.android.floss.R;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import uniffi.yo.YoKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class ActionTask implements ActionRunnable {
    /**
     * Selects the branch in run; any value without its own case falls to the default counter
     * check.
     */
    public final byte kind;
    /**
     * The types of first and second depend on kind, and each branch casts them itself, so a
     * mismatched pair fails at the cast.
     */
    public Object first;
    public Object second;

    public ActionTask(View view, CameraViewState cameraViewState) {
        this.kind = 26;
        this.first = view;
        this.second = cameraViewState;
    }

    @Override
    public final Object run() {
        switch (this.kind) {
            case 4: {
                SharedPreferences sharedPreferences = (SharedPreferences) this.first;
                ActionCallback actionCallback = (ActionCallback) this.second;
                // Flips the stored boolean before persisting it, so the preference receives the
                // new value: true becomes false and "muted" is written as false.
                actionCallback.setValue(Boolean.valueOf(!((Boolean) actionCallback.getValue()).booleanValue()));
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.putBoolean("muted", ((Boolean) actionCallback.getValue()).booleanValue());
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so no success result is checked.
                edit.apply();
                return Unit.INSTANCE;
            }
            case 7: {
                ActionCallback actionCallback2 = (ActionCallback) this.first;
                Counter counter = (Counter) this.second;
                actionCallback2.setValue(false);
                // Clears the flag and bumps the count, so a count of 1 becomes 2.
                counter.setCount(counter.getCount() + 1);
                return Unit.INSTANCE;
            }
            case 9: {
                ((ActionFunction) this.first).invoke((String) this.second);
                return Unit.INSTANCE;
            }
            case 24: {
                Context context = (Context) this.first;
                String username = ((AppState) this.second).username;
                // A missing username becomes the empty string, so neither the formatted subject
                // nor the profile URL is built from null.
                if (username == null) {
                    username = "";
                }
                String string = context.getString(R.string.code_wants_to_yo, username);
                Intent type = new Intent("android.intent.action.SEND").setType("text/plain");
                Intent putExtra = type.putExtra("android.intent.extra.TEXT", YoScreens.buildProfileUrl(username)).putExtra("android.intent.extra.SUBJECT", string).putExtra("android.intent.extra.TITLE", string);
                context.startActivity(Intent.createChooser(putExtra, context.getString(R.string.ui_invite_friends)));
                return Unit.INSTANCE;
            }
            case 25: {
                AccountRecovery accountRecovery = (AccountRecovery) this.first;
                Friend friend = (Friend) this.second;
                accountRecovery.sendAction(new DeleteConnection(friend, null, (byte) 8));
                return Unit.INSTANCE;
            }
            case 26: {
                View view = (View) this.first;
                CameraViewState cameraViewState = (CameraViewState) this.second;
                view.performHapticFeedback(4);
                // The next ratio is computed from the list of available ratios and the current
                // ratio, then stored in zoomState before the camera is touched.
                List list2 = (List) cameraViewState.zoomRatios.getValue();
                ZoomState zoomState = cameraViewState.zoomState;
                zoomState.setZoomRatio((float) YoKt.productCameraZoomNext(list2, zoomState.getZoomRatio()));
                CameraHandle session = cameraViewState.camera;
                // With no camera attached or no zoom target, only zoomState is updated and nothing
                // is passed to the camera.
                if (session != null) {
                    ZoomSpec zoomSpec = session.zoomTarget();
                    if (zoomSpec != null) {
                        float zoomRatio = zoomState.getZoomRatio();
                        ((ZoomCallback) zoomSpec).onZoomChanged(zoomRatio);
                    }
                }
                return Unit.INSTANCE;
            }
            case 27: {
                AccountRecovery accountRecovery2 = (AccountRecovery) this.first;
                Friend request = (Friend) this.second;
                // The invite is dismissed before the command for this request is sent.
                accountRecovery2.dismissInvite();
                accountRecovery2.sendAction(new Command(request, null, (byte) 6));
                return Unit.INSTANCE;
            }
            case 28: {
                AccountRecovery accountRecovery3 = (AccountRecovery) this.first;
                Invitation invitation = (Invitation) this.second;
                accountRecovery3.sendAction(new Command(invitation, null, (byte) 5));
                return Unit.INSTANCE;
            }
            default: {
                AccountRecovery accountRecovery6 = (AccountRecovery) this.first;
                Counter counter2 = (Counter) this.second;
                // Only an exact count of 2 clears the notice and restarts the count at 0; a count
                // of 1 or 3 leaves both unchanged.
                if (counter2.getCount() == 2) {
                    accountRecovery6.clearNotice();
                    counter2.setCount(0);
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Leaves first and second null; set them to the pair that kind expects before calling run.
     */
    public ActionTask(byte b) {
        this.kind = b;
    }
}
