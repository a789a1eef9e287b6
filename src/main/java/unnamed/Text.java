package unnamed;

/**
 * Kotlin's one-argument function under the name many lambda classes implement (invoke, apply, or
 * createView for an AndroidView factory: each default passes on round to invoke); show is
 * Compose's Text composable as some files call it through this name (see TextComposables).
 */
public interface Text extends ActionFunction {
    @Override
    default Object apply(Object p0) {
        return createView(p0);
    }

    default Object createView(Object p0) {
        return invoke(p0);
    }

    static void show(String text, Object modifier, long color, long fontSize, Object fontStyle, Object fontWeight,
            long letterSpacing, Object decoration, Object align, long lineHeight, int overflow, boolean softWrap,
            int maxLines, int minLines, Object style, Composer composer, int changed, int changed1, int defaults) {
        TextComposables.text(text, modifier, color, fontSize, fontStyle, fontWeight, letterSpacing, decoration, align,
                lineHeight, overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, defaults);
    }
}
