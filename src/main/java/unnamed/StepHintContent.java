package unnamed;

/**
 * The swipe hint's layout block (TutorialScreens.StepHint): the trail is as wide as the finger has
 * swiped so far (progress of width) and height high; its content is measured to that size and
 * placed at its start.
 */
public final class StepHintContent implements ContentFunction {
    public float width;
    public ActionCallback progress;
    public float height;

    @Override
    public final Object apply(Object receiver, Object measurable, Object constraints) {
        LayoutScope scope = (LayoutScope) receiver;
        float fraction = ((Number) progress.getValue()).floatValue();
        int trailWidth = Math.round(scope.toPx(width * fraction));
        int trailHeight = Math.round(scope.toPx(height));
        LayoutScope.Placeable placeable = ((LayoutScope.Measurable) measurable).measure(trailWidth, trailHeight);
        return scope.layout(trailWidth, trailHeight, () -> placeable.place(0, 0));
    }
}
