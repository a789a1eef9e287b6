package unnamed;

import android.os.SystemClock;

import androidx.compose.runtime.MutableLongState;
import kotlin.Unit;

/**
 * The tutorial pager's effect on each page change or accessibility toggle
 * (TutorialScreens.AnnounceWhenAccessibleEffect, kind 5): the page was just shown, so the
 * auto-advance clock the TouchExplorationPoller waits on starts again from now.
 */
public final class AnnounceLambda implements SuspendFunction2 {
    public final Object uptime;
    public final byte kind;

    public AnnounceLambda(Object uptime, Object completion, byte kind) {
        this.uptime = uptime;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ((MutableLongState) uptime).setLongValue(SystemClock.uptimeMillis());
        return Unit.INSTANCE;
    }
}
