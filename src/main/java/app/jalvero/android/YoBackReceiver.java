/*
 * Handles two notification actions, sending a Yo back to a friend and marking a thread as read; a
 * Yo back also falls through to mark its thread as read.
 */
package app.jalvero.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.List;

import unnamed.YoBackActions;
import unnamed.YoNotifier;

/** Handles Yo Back and mark-as-read actions. */
public final class YoBackReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Broadcasts that have no action are ignored.
        if (action == null) return;
        switch (action) {
            case "app.jalvero.android.YO_BACK":
                String friend = intent.getStringExtra("friend");
                // Without a friend extra nothing is sent, and this return also skips the mark-read
                // step below.
                if (friend == null) return;
                List backoffDelays = YoWork.backoffDelays;
                YoBackActions.send(context, friend, intent.getStringExtra("account"), 80);
                // A Yo back also marks the thread as read.
            case "app.jalvero.android.MARK_READ":
                String thread = intent.getStringExtra("thread");
                // A missing thread extra is tolerated; a Yo back is still sent and only the read
                // marking is skipped.
                if (thread != null) {
                    new YoNotifier(context).markRead(thread);
                }
                break;
            default:
                return;
        }
    }
}
