/*
 * Stand-in for androidx.activity.compose's ManagedActivityResultLauncher (the launcher
 * rememberLauncherForActivityResult gives), under its shrunk name. V is launch: the contract turns
 * the input into the intent, which the activity starts for a result.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import java.util.function.Function;

public class xp2 {
    private final Activity activity;
    private final Function<Object, Intent> contract;
    private final int requestCode;

    public xp2(Activity activity, Function<Object, Intent> contract, int requestCode) {
        this.activity = activity;
        this.contract = contract;
        this.requestCode = requestCode;
    }

    public void V(Object input) {
        activity.startActivityForResult(contract.apply(input), requestCode);
    }
}
