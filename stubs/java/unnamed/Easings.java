/* Stand-in for Compose's standard easings: FastOutSlowIn (FIRST) and LinearOutSlowIn (SECOND). */
package unnamed;

public class Easings {
    public static final EasingCurve FIRST = new EasingCurve(0.4f, 0f, 0.2f, 1f);
    public static final EasingCurve SECOND = new EasingCurve(0f, 0f, 0.2f, 1f);
}
