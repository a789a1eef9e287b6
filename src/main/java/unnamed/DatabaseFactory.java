package unnamed;

/**
 * The entries list of an enum, from its values().
 */
public final class DatabaseFactory {
    private DatabaseFactory() {
    }

    public static <E extends Enum<E>> EnumEntriesList<E> enumEntries(E[] values) {
        return new EnumEntriesList<>(values);
    }

    /** Glance's Image composable: the image goes into the widget being drawn. */
    public static void render(a32 provider, String contentDescription, ImageFlow modifier, int contentScale, Composer composer, int changed) {
        GlanceNode.image(provider, contentDescription, modifier);
    }

    private static VectorImage unavailable;

    /** A material icon (the stand-in names it by its getter; its paths live in the library). */
    public static VectorImage unavailableIcon() {
        if (unavailable == null) unavailable = new VectorImage("DatabaseFactory.unavailableIcon", java.util.List.of());
        return unavailable;
    }
}
