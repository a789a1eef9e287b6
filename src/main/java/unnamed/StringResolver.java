package unnamed;

import java.util.Locale;

import uniffi.yo.ProductLanguage;

/** The language ProblemTracker has the core word problems in: German on a German device, else English (as ProductTexts). */
public final class StringResolver {
    public static final ProductLanguage DEFAULT =
            "de".equals(Locale.getDefault().getLanguage()) ? ProductLanguage.GERMAN : ProductLanguage.ENGLISH;

    private StringResolver() {
    }
}
