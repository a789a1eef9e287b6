/*
 * Stand-in for Compose's BoxMeasurePolicy (alignment, propagateMinConstraints). The stand-in lays
 * nothing out, so a policy only keeps its values; c is rememberBoxMeasurePolicy's cached form.
 */
package unnamed;

public final class ew implements xs2 {
    public final ut alignment;
    public final boolean propagateMinConstraints;

    public ew(ut alignment, boolean propagateMinConstraints) {
        this.alignment = alignment;
        this.propagateMinConstraints = propagateMinConstraints;
    }

    public static xs2 c(ut alignment, boolean propagateMinConstraints) {
        return (xs2) OverrideSupport.overrideFor(alignment, propagateMinConstraints);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ew e && e.alignment.equals(alignment) && e.propagateMinConstraints == propagateMinConstraints;
    }

    @Override
    public int hashCode() {
        return alignment.hashCode() * 31 + Boolean.hashCode(propagateMinConstraints);
    }
}
