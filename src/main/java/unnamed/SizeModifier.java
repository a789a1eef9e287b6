package unnamed;

import kotlin.coroutines.CoroutineContext;

/** CoroutineContext's plus under the name the files call. */
public final class SizeModifier {
    private SizeModifier() {
    }

    /** The two contexts joined; an element of second replaces one of the same key in first. */
    public static CoroutineContext plus(CoroutineContext first, CoroutineContext second) {
        return first.plus(second);
    }

    /** CameraX's default camera configuration (Camera2Config.defaultConfig): no options set. */
    public static CameraConfig defaultConfig() {
        return new CameraConfig();
    }

    // Compose's fill and height modifiers, as some files reach them here.
    public static final OrientedAlignment FILL_WIDTH = new OrientedAlignment(Orientation.Horizontal);
    public static final OrientedAlignment FILL_SIZE = new OrientedAlignment(Orientation.Both);

    public static ModifierChain height(Modifier modifier, float height) {
        FloatPair size = new FloatPair();
        size.height = height;
        return ModifierElement.chain(modifier).then(size);
    }
}
