package unnamed;

/** Kotlin's Function5 under the name ZoomHapticEffect gives it. */
public interface QuintFunction extends kotlin.jvm.functions.Function5<Object, Object, Object, Object, Object, Object> {
}
