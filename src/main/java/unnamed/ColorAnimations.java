/*
 * Animates the packed color j: a state object seeded with tf0.f(j) is cached in the composer and
 * rebuilt only when that derived value changes. yf.c then runs the animation with the given spec
 * under the label ColorAnimation.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public abstract class ColorAnimations {
    static {
        y9.R(0.0f, 0.0f, null, 7);
    }

    public static final xf animateColor(long j, zf1 spec, bq1 composer, int i) {
        boolean changed = composer.f(tf0.f(j));
        Object object = composer.Q();
        // pj0.a marks an empty slot, so the first call also builds the state.
        if (changed || object == pj0.a) {

            bg0 currentColor = tf0.f(j);
            id colorSpecFactory = id.d0;
            jd initialState = new jd((byte) 4);
            initialState.Y = currentColor;
            VarHandle.storeStoreFence();
            object = ib5.a(colorSpecFactory, initialState);
            composer.n0(object);
        }

        m65 colorState = (m65) object;
        tf0 colorValue = tf0.a(j);
        return yf.c(colorValue, colorState, spec, null, 
            "ColorAnimation", composer, 
            (i & 14) | ((i << 3) & 896) | ((i << 6) & 57344) | ((i << 6) & 458752), 
            8);
    }
}
