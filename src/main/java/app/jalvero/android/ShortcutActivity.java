package app.jalvero.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import unnamed.LaunchTask;
import unnamed.ThemeHolder;

/**
 * Target of the launcher and conversation shortcuts (ShortcutPublisher): a SEND_YO intent naming
 * a friend in its "friend" extra. It shows nothing; the intent goes to the controller as MainActivity
 * forwards the intents aimed at this activity (ShareIntentViewModel.handleIntent), and it finishes.
 */
public final class ShortcutActivity extends Activity {
    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null && "app.jalvero.android.SEND_YO".equals(intent.getAction())
                && intent.getStringExtra("friend") != null) {
            ThemeHolder.get(this).sendAction(new LaunchTask(intent, null, (byte) 15));
        }
        finish();
    }
}
