package unnamed;

/** Kotlin's lazy { } under the name YoListKt keeps its measurer's line metric by. */
public final class LazyValue extends SynchronizedLazy<Object> {
    public LazyValue(kotlin.jvm.functions.Function0<?> initializer) {
        super(initializer);
    }
}
