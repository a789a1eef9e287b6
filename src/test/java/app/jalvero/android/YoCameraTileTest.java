/*
 * Drives the quick settings camera tile under Robolectric on a plain Application. The tile's
 * service field is swapped for a dynamic proxy of IQSService that records the PendingIntent handed
 * to startActivity. The tile is then locked and clicked. The test checks that it unlocked and
 * started exactly one view intent for the camera link, bound to its own package, and that
 * listening resets its state.
 */
package app.jalvero.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;
import android.service.quicksettings.Tile;
import android.service.quicksettings.IQSService;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
// The tile needs nothing of YoApplication.
@Config(application = Application.class)
public class YoCameraTileTest {
    @Test
    public void onTheLockScreenOpensTheCameraOnceUnlocked() {
        YoCameraTile tile = Robolectric.setupService(YoCameraTile.class);
        // The system side of the tile, which starts what the tile hands it.
        List<PendingIntent> started = new ArrayList<>();
        // Set by field name through reflection, so the test depends on the framework's field being
        // called mService; every proxied call returns null.
        ReflectionHelpers.setField(tile, "mService", Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {IQSService.class}, (proxy, method, args) -> {
                    // The code takes the call's second argument as the PendingIntent to record.
                    if (method.getName().equals("startActivity")) started.add((PendingIntent) args[1]);
                    return null;
                }));
        // Locked before the click so onClick takes the lock-screen path, which must unlock first.
        shadowOf(tile).setLocked(true);

        tile.onClick();

        assertFalse(tile.isLocked());
        // Exactly one start: none, or a second start alongside the unlock, fails here.
        assertEquals(1, started.size());
        Intent intent = shadowOf(started.get(0)).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("yo://camera", intent.getDataString());
        assertEquals(tile.getPackageName(), intent.getPackage());
        // It has no on or off: shown, it reads as inactive, whatever it was.
        tile.getQsTile().setState(Tile.STATE_ACTIVE);
        tile.onStartListening();
        assertEquals(Tile.STATE_INACTIVE, tile.getQsTile().getState());
    }
}
