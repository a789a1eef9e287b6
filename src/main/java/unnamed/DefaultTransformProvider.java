/*
 * Shared singleton whose k() always returns y81.X.
 */
package unnamed;

public final class DefaultTransformProvider implements Scope {
    public static final DefaultTransformProvider INSTANCE = new DefaultTransformProvider();

    @Override
    public final CoroutineLog k() {
        return y81.X;
    }
}
