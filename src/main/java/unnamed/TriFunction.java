package unnamed;

/** Kotlin's Function3 under the name NameCardContent gives it: a composable content lambda (ContentFunction). */
public interface TriFunction extends ContentFunction {
}
