/* Stand-in: Compose's fill modifiers under a name some files call (fillMaxWidth with a fraction; layout ignored). */
package unnamed;

public class SizeModifiers {
    public static final OrientedAlignment fillWidth = new OrientedAlignment(Orientation.Horizontal);
    public static final OrientedAlignment FILL_MAX_WIDTH = fillWidth;

    public static ModifierChain fillMaxWidth(Modifier modifier, float fraction) {
        return ModifierElement.chain(modifier).then(new OrientedAlignment(Orientation.Horizontal));
    }
}
