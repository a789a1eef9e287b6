/* Stand-in: Compose's Composer.Companion under a name some files read the empty-slot mark by. */
package unnamed;

public final class ComposerSlots {
    public static final EmptyMarker EMPTY = qj0.a;
}
