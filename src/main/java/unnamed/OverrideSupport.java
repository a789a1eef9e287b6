/*
 * Supplies box layout helpers. Two prebuilt tables map nine j4 alignments to ew policies, one
 * table for each propagate flag. overrideFor serves from these tables and builds a new ew for any
 * other alignment. emptyBox emits a childless node measured by defaultOverride. resolveOverride
 * places a child using its own alignment or the box's fallback. The remaining static methods only
 * cast their arguments and forward to these.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public abstract class OverrideSupport {
    /**
     * Both tables are filled during class initialization; buildOverrides touches neither table nor
     * defaultOverride, so field order does not matter.
     */
    public static final n23 enabledOverrides = buildOverrides(true);
    public static final n23 disabledOverrides = buildOverrides(false);
    public static final SlotDefault defaultOverride;

    static {
        defaultOverride = SlotDefault.DEFAULT;
    }

    public static final void emptyBox(final jy2 modifier, final bq1 composer, final int changed) {
        composer.f0(-211209833);
        // Adds 4 when composer.f(modifier) is true and 2 otherwise. Example: with changed = 0, a
        // true result gives dirty = 4, and 4 & 3 = 0 ≠ 2 lets the node be emitted; a false result
        // gives 2, which leads to composer.W().
        final int dirty = changed | (composer.f(modifier) ? 4 : 2);
        if (composer.T(dirty & 1, (dirty & 3) != 2)) {
            final int keyHash = Long.hashCode(composer.U);
            final jy2 materialized = vp2.c0(composer, modifier);
            final nh3 locals = composer.l();
            composer.h0();
            if (composer.T) {
                composer.k(ce2.S0);
            } else {
                composer.q0();
            }
            xc2.L(j4.E0, composer, OverrideSupport.defaultOverride);
            xc2.L(j4.D0, composer, locals);
            xc2.G(composer);
            xc2.L(j4.C0, composer, materialized);
            final Integer boxedKeyHash = keyHash;
            xc2.L(j4.F0, composer, boxedKeyHash);
            composer.p(true);
        } else {
            composer.W();
        }
        // When a scope exists, it receives a restart lambda that holds the same modifier, so the
        // box can be emitted again on its own.
        final yu3 scope = composer.u();
        if (scope != null) {
            final BoxRestartLambda restart = new BoxRestartLambda((byte) 0);
            restart.modifier = modifier;
            VarHandle.storeStoreFence();
            scope.d = restart;
        }
    }

    public static final n23 buildOverrides(final boolean propagate) {
        final n23 table = new n23(9);
        table.n(j4.Z, new ew(j4.Z, propagate));
        table.n(j4.d0, new ew(j4.d0, propagate));
        table.n(j4.e0, new ew(j4.e0, propagate));
        table.n(j4.f0, new ew(j4.f0, propagate));
        table.n(j4.g0, new ew(j4.g0, propagate));
        table.n(j4.h0, new ew(j4.h0, propagate));
        table.n(j4.i0, new ew(j4.i0, propagate));
        table.n(j4.j0, new ew(j4.j0, propagate));
        table.n(j4.k0, new ew(j4.k0, propagate));
        return table;
    }

    public static final tr2 overrideFor(final ut alignment, final boolean propagate) {
        // Only the nine prebuilt alignments hit the table; any other alignment gets a new ew on
        // every call.
        final tr2 cached = (tr2) (propagate ? enabledOverrides : disabledOverrides).h(alignment);
        return cached == null ? new ew(alignment, propagate) : cached;
    }

    public static final void resolveOverride(final oi3 scope, final pi3 placeable, final or2 measurable, final id2 direction, final int width, final int height, final ut fallback) {
        final Object data = measurable.m();
        final yv childData;
        if (data instanceof yv) {
            childData = (yv) data;
        } else {
            childData = null;
        }
        // a child's own alignment wins over the box's
        ut alignment;
        if (childData == null || (alignment = childData.o0) == null) {
            alignment = fallback;
        }
        // Sizes are packed as width in the high 32 bits and height in the low 32. For example, 100
        // by 50 becomes (100L << 32) | 50, and the mask keeps a negative height from
        // sign-extending into the width.
        oi3.l(scope, placeable, alignment.a((long) placeable.X << 32 | placeable.Y & 0xffffffffL, (long) width << 32 | height & 0xffffffffL, direction));
    }

    // The names the screens call these by.
    public static final tr2 resolveOverride(final Alignment alignment, final boolean propagate) {
        return overrideFor((ut) alignment, propagate);
    }

    public static final tr2 boxMeasurePolicy(final Alignment alignment, final boolean propagate) {
        return overrideFor((ut) alignment, propagate);
    }

    public static final void wrap(final Modifier modifier, final Composer composer, final int changed) {
        emptyBox(ModifierElement.chain(modifier), (bq1) composer, changed);
    }
}
