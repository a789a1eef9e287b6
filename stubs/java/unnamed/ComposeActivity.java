/*
 * Stand-in for androidx.activity's ComponentActivity (not served), under the name the activities
 * extend. It is the plain platform Activity; ContentSetter puts the composed screen on it.
 */
package unnamed;

import android.app.Activity;

public class ComposeActivity extends Activity {
}
