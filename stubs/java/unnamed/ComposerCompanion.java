/* Stand-in for Compose's Composer.Companion: EMPTY is what rememberedValue gives for a new slot. */
package unnamed;

public final class ComposerCompanion {
    public static final EmptyMarker EMPTY = qj0.a;
}
