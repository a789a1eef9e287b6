/* Stand-in for Compose's empty-slot mark (Composer.Empty) under its obfuscated name. */
package unnamed;

public final class oz implements EmptyMarker, mz {
    @Override
    public String toString() {
        return "Empty";
    }
}
