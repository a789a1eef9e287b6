/*
 * Easing wrapper that shifts start and end by an offset from a task and leaves middle unchanged.
 */
package unnamed;

public final class LayoutAwareEasing implements SnapEasing {
    public Task offsetProvider;
    public SnapEasing delegate;

    @Override
    public final float apply(float start, float middle, float end) {
        // Shift the range by the provided offset before delegating
        float offset = ((Number) offsetProvider.invoke()).intValue();
        Direction direction = Direction.Ltr;
        return delegate.apply(start - offset, middle, end - offset);
    }
}
