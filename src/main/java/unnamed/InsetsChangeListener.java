/*
 * On each controllable-insets change, stores into imeVisible whether bit 0x8 of the reported mask
 * is set; imeVisible must already be assigned.
 */
package unnamed;

import android.view.WindowInsetsController;

import java.util.concurrent.atomic.AtomicBoolean;

public final class InsetsChangeListener implements WindowInsetsController.OnControllableInsetsChangedListener
{
    public AtomicBoolean imeVisible;

    @Override
    public final void onControllableInsetsChanged(final WindowInsetsController windowInsetsController, final int n) {
        this.imeVisible.set((n & 0x8) != 0x0);
    }
}
