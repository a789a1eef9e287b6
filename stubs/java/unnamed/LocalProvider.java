/*
 * Stand-in for Compose's CompositionLocalProvider: runs the content with the local given its
 * value, then the outer value holds again. Token.render is the name some files call it by.
 */
package unnamed;

public class LocalProvider {
    public static void provide(Object provided, Object content, Composer composer, int changed) {
        ProvidedValue value = (ProvidedValue) provided;
        composer.startReplaceGroup(-1350970552);
        composer.withLocal(value.local(), value.value(), () -> IconSlot.run(content, null, composer));
        composer.endReplaceGroup();
    }
}
