/*
 * Converts a progress reading into a fraction of TutorialScreens.ROW_WIDTH, wraps a FractionDrawer
 * for it into a modifier and renders TutorialScreens.TutorialPager; content stores the drawer
 * between calls.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class AnimatedProgressLambda implements ap1 {
    public boolean enabled;

    @Override
    public final Object f(Object obj, Object obj2, Object obj3) {
        float fraction;
        pw it = (pw) obj;
        bq1 content = (bq1) obj2;
        int flags = (Integer) obj3;
        // With neither bit 2 nor bit 4 set, content.f(it) picks 4 when it returns true, else 2.
        if ((flags & 6) == 0) {
            flags |= content.f(it) ? 4 : 2;
        }
        if (content.T(flags & 1, (flags & 19) != 18)) {
            fraction = it.a() / TutorialScreens.ROW_WIDTH;
            // Only the top is clamped: a reading of twice ROW_WIDTH gives 2.0, kept as 1.0.
            fraction = (fraction > 1.0f) ? 1.0f : fraction;
            jy2 padModifier = ei4.h(TutorialScreens.ROW_WIDTH);
            boolean shouldCreate = content.c(fraction);
            Object cached = content.Q();
            if (shouldCreate || cached == pj0.a) {
                FractionDrawer drawer = new FractionDrawer((byte) 2);
                cached = drawer;
                drawer.fraction = fraction;
                VarHandle.storeStoreFence();
                content.n0(cached);
            }
            jy2 modifier = kj5.x(padModifier, (ko1) cached);
            TutorialScreens.TutorialPager(modifier, this.enabled, content, 384);
        } else {
            content.W();
        }
        return x75.a;
    }
}
