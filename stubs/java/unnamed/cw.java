/* Stand-in: rememberBoxMeasurePolicy under another obfuscated name (see ew.c). */
package unnamed;

public final class cw {
    public static tr2 c(ut alignment, boolean propagateMinConstraints) {
        return OverrideSupport.overrideFor(alignment, propagateMinConstraints);
    }
}
