/* Stand-in for Compose's CubicBezierEasing: the curve through (a, b) and (c, d), kept for the animations that name it. */
package unnamed;

public record EasingCurve(float a, float b, float c, float d) {
}
