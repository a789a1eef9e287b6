/*
 * Stand-in for androidx.activity's ComponentActivity (not served), under the name the activities
 * extend. It is the plain platform Activity with its lifecycle (X) kept in step; ContentSetter puts
 * the composed screen on it. Its activity result registry is launchers: a result is handed to the
 * launcher (xp2) registered under its request code.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class ComposeActivity extends Activity implements LifecycleHost {
    public final yj2 X = new yj2();
    final java.util.Map<Integer, xp2> launchers = new java.util.HashMap<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        xp2 launcher = launchers.get(requestCode);
        if (launcher != null) launcher.dispatchResult(resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        X.moveTo(hj2.CREATED);
    }

    @Override
    protected void onStart() {
        super.onStart();
        X.moveTo(hj2.STARTED);
    }

    @Override
    protected void onResume() {
        super.onResume();
        X.moveTo(hj2.RESUMED);
    }

    @Override
    protected void onPause() {
        X.moveTo(hj2.STARTED);
        super.onPause();
    }

    @Override
    protected void onStop() {
        X.moveTo(hj2.CREATED);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        X.moveTo(hj2.DESTROYED);
        super.onDestroy();
    }
}
