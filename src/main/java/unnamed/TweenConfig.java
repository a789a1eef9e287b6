package unnamed;

/**
 * How a tutorial hint repeats (TutorialScreens.rememberTweenSpec): each round eases from 0 to 1
 * along {@link #easing}, then holds for {@link #pauseFraction} of the round. Compared by value, as
 * the animation is rebuilt only when it changes.
 */
public final class TweenConfig {
    public float pauseFraction;
    public EasingCurve easing;

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TweenConfig)) return false;
        TweenConfig config = (TweenConfig) other;
        return Float.compare(pauseFraction, config.pauseFraction) == 0 && ObjectsUtil.equal(easing, config.easing);
    }

    @Override
    public int hashCode() {
        return Float.hashCode(pauseFraction) * 31 + (easing == null ? 0 : easing.hashCode());
    }
}
