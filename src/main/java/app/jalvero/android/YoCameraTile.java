package app.jalvero.android;

import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.service.quicksettings.Tile;
import android.service.quicksettings.TileService;

import java.lang.invoke.VarHandle;
import java.util.Objects;

import unnamed.UnlockTask;

/** Quick Settings tile: one-tap camera shortcut. */
public final class YoCameraTile extends TileService {
    @Override
    public final void onClick() {
        // When locked, an UnlockTask that captures this tile is passed to unlockAndRun, and the
        // click ends there.
        if (isLocked()) {
            UnlockTask task = new UnlockTask((byte) 4);
            task.target = this;
            VarHandle.storeStoreFence();
            unlockAndRun(task);
            return;
        }
        Intent intent = new Intent("android.intent.action.VIEW",
                Objects.requireNonNull(Uri.parse("yo://camera")))
                .setPackage(getPackageName());
        // The flag lets the activity start from the tile's service context, which has no task of
        // its own.
        Intent flagged = intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The PendingIntent is immutable, and startActivityAndCollapse launches it and closes the
        // shade.
        PendingIntent pi = PendingIntent.getActivity(this, 0, flagged,
                PendingIntent.FLAG_IMMUTABLE);
        startActivityAndCollapse(pi);
    }

    @Override
    public final void onStartListening() {
        super.onStartListening();
        Tile tile = getQsTile();
        if (tile == null) return;
        tile.setState(Tile.STATE_INACTIVE);
        tile.updateTile();
    }
}
