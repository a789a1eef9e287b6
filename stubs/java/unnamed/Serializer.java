/* Stand-in: Compose's staticCompositionLocalOf under the name YoListKt makes its measurer local by. */
package unnamed;

public final class Serializer extends CompositionLocal {
    public Serializer(kotlin.jvm.functions.Function0 defaultFactory) {
        super(defaultFactory);
    }
}
