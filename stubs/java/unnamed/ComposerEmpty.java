/* Stand-in: Compose's empty-slot mark (see EmptyMarker) under a name some files read it by. */
package unnamed;

public final class ComposerEmpty {
    public static final EmptyValue VALUE = qj0.a;
}
