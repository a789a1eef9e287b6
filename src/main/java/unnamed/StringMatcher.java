package unnamed;

/** TextExtKt (Kotlin's kotlin.text helpers) under the name some files call. */
public abstract class StringMatcher extends TextExtKt {
    private StringMatcher() {
    }
}
