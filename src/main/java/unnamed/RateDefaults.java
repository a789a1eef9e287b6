/*
 * Default rate colors: one packed color paired with the same color at alpha 0.4.
 */
package unnamed;

public abstract class RateDefaults {
    public static final ColorPair DEFAULT_RATE = new ColorPair(-53331863044882432L, ColorMath.withAlpha(-53331863044882432L, 0.4f));
}
