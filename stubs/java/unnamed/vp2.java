/* Stand-in: Compose pieces under an obfuscated name: c0 materialize (see ComposeModifiers), Y listOf. */
package unnamed;

public class vp2 {
    public static <M> M c0(Composer composer, M modifier) {
        return ComposeModifiers.materialize(composer, modifier);
    }

    public static java.util.List Y(Object... items) {
        return kotlin.collections.CollectionsKt.listOf(items);
    }
}
