/*
 * Quick Settings tile that shows the app's current Yo back target. It is marked unavailable when
 * the state has no username and inactive otherwise. Its subtitle is the key of the active entry,
 * or a localized "no Yo back" text. A tap runs an action built with this tile as payload, and on a
 * locked device the user must unlock first.
 */
package app.jalvero.android;

import android.content.Context;
import android.service.quicksettings.Tile;
import android.service.quicksettings.TileService;

import java.lang.invoke.VarHandle;

import uniffi.yo.ProductText;

import unnamed.AppState;
import unnamed.Friend;
import unnamed.ProductTexts;
import unnamed.StateDispatcher;
import unnamed.TextImages;
import unnamed.ThemeHolder;
import unnamed.UnlockTask;

/** Quick Settings tile: shows current YoBack target and status. */
public final class YoBackTile extends TileService {
    @Override
    public final void onClick() {
        StateDispatcher showPanel = new StateDispatcher((byte) 17);
        showPanel.payload = this;
        VarHandle.storeStoreFence();
        // On a locked device the action is wrapped in an UnlockTask, and unlockAndRun runs it only
        // after the user unlocks.
        if (isLocked()) {
            UnlockTask task = new UnlockTask((byte) 2);
            task.target = showPanel;
            VarHandle.storeStoreFence();
            unlockAndRun(task);
            return;
        }
        showPanel.run();
    }

    @Override
    public final void onStartListening() {
        super.onStartListening();
        Context appCtx = getApplicationContext();
        Friend entry;
        // Reads the current state value from the app-wide view model each time the tile starts
        // listening.
        AppState state = (AppState) ThemeHolder.get(appCtx).viewModel.state.getValue();
        Tile tile = getQsTile();
        // getQsTile can return null, and in that case there is no tile to update.
        if (tile == null) return;
        tile.setState(state.username == null ? Tile.STATE_UNAVAILABLE : Tile.STATE_INACTIVE);
        String label;
        entry = TextImages.findActiveEntry(state);
        // Falls back to the localized text when no entry is active or when the entry yields no
        // key.
        label = entry != null && (label = TextImages.buildKey(entry)) != null
                ? label : ProductTexts.lookup(ProductText.NO_YO_BACK);
        tile.setSubtitle(label);
        tile.updateTile();
    }
}
