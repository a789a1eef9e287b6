package unnamed;

/** Composable bodies kept in static fields and built on first use, so every caller shares one. */
public final class CachedLambdas {
    /** The list bar's rename field label (ComposeContent kind 0). */
    public static ComposableBlock renameFieldLabel;
}
