package unnamed;

/** The base of Kotlin's kotlin.text file classes, which TextExtKt extends; it holds nothing itself. */
public abstract class TextBaseKt {
}
