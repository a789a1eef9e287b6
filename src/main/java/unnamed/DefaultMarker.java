package unnamed;

/**
 * Stands for kotlin.jvm.internal.DefaultConstructorMarker, which is final: the type of the
 * always-null parameter that tells a synthetic constructor apart.
 */
public class DefaultMarker {
    DefaultMarker() {
    }
}
