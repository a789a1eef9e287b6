/* Stand-in: Compose's node setters (see ComposeSetter) under an obfuscated name. */
package unnamed;

public class x92 extends ComposeSetter {
    public static void R(Object setter, Composer composer, Object value) {
        set(setter, composer, value);
    }

    public static void M(Composer composer) {
        applyKeyHash(composer);
    }

    /** Kotlin's throwOnFailure under this name (the shrunk coroutine bodies check their resume value with it). */
    public static void W(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
