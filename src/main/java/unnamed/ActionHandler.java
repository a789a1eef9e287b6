package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * The About screen's row actions, chosen by code: 1 to 5 open the project's pages on the website
 * the About screen names (source, the by-line, the website, privacy policy, terms of use), and 8
 * opens the system's notification settings for this app. A page no app can open is ignored.
 */
public final class ActionHandler implements ActionRunnable {
    public static final String WEBSITE = "https://website.example";
    public final byte code;
    public Context context;

    public ActionHandler(byte code) {
        this.code = code;
    }

    @Override
    public Object invoke() {
        Intent intent = switch (code) {
            case 1 -> view(WEBSITE + "/source");
            case 2, 3 -> view(WEBSITE + "/");
            case 4 -> view(WEBSITE + "/privacy");
            case 5 -> view(WEBSITE + "/terms");
            case 8 -> new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
            default -> throw new IllegalStateException("no action " + code);
        };
        try {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException ignored) {
        }
        return kotlin.Unit.INSTANCE;
    }

    private static Intent view(String url) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    }
}
