/*
 * Subclass of qh5 that adds nothing; both constructors pass their arguments straight to the
 * superclass.
 */
package unnamed;

import android.view.WindowInsets;

public class InsetsCompat extends qh5 {
    public InsetsCompat(xh5 insetsCompat, InsetsCompat oldInsets) {
        super(insetsCompat, oldInsets);
    }

    public InsetsCompat(xh5 insetsCompat, WindowInsets insets) {
        super(insetsCompat, insets);
    }
}
