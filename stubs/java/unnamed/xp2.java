/*
 * Stand-in for androidx.activity.compose's ManagedActivityResultLauncher (the launcher
 * rememberLauncherForActivityResult gives), under its shrunk name. V is launch: the contract turns
 * the input into the intent, which the activity starts for a result. The launcher is registered
 * with the activity (ComposeActivity's registry) under its request code; the result that comes
 * back is the document contracts' one (the picked Uri, or null when the picker was left), handed
 * to onResult.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import java.util.function.Function;

public class xp2 {
    private final Activity activity;
    private final Function<Object, Intent> contract;
    private final int requestCode;
    private final ko1 onResult;

    public xp2(Activity activity, Function<Object, Intent> contract, int requestCode, ko1 onResult) {
        this.activity = activity;
        this.contract = contract;
        this.requestCode = requestCode;
        this.onResult = onResult;
        ((ComposeActivity) activity).launchers.put(requestCode, this);
    }

    public void V(Object input) {
        activity.startActivityForResult(contract.apply(input), requestCode);
    }

    void dispatchResult(int resultCode, Intent data) {
        onResult.c(resultCode == Activity.RESULT_OK && data != null ? data.getData() : null);
    }
}
