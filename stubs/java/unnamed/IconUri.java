/*
 * LocusKey (androidx.core's LocusIdCompat stand-in) under the name ShortcutPublisher builds it by.
 */
package unnamed;

public final class IconUri extends LocusKey {
    public IconUri(String id) {
        super(id);
    }
}
