package unnamed;

import android.content.res.Configuration;
import android.content.res.Resources;

import kotlin.jvm.functions.Function1;

/** Whether the screen is dark: kind 23 always, any other kind when the system is in night mode. */
public final class DarkModeChecker implements Function1<Resources, Boolean> {
    public final byte kind;

    public DarkModeChecker(byte kind) {
        this.kind = kind;
    }

    @Override
    public Boolean invoke(Resources resources) {
        if (kind == 23) return Boolean.TRUE;
        int night = resources.getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return night == Configuration.UI_MODE_NIGHT_YES;
    }
}
