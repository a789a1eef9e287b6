/* Stand-in: Compose's node setters (see ComposeSetter) under a name some files call. */
package unnamed;

public class NodeUpdates extends ComposeSetter {
    /** Compose checks here that a reused node may be updated; the stand-in refills every node. */
    public static void checkReuse(Composer composer) {
    }
}
