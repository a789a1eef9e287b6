package unnamed;

import java.util.Locale;

import uniffi.yo.ProductLanguage;

/** The language the core words its texts in for this device, as ProductTexts picks it: German or English. */
public final class ProductTextLookup {
    public static final ProductLanguage INSTANCE =
            "de".equals(Locale.getDefault().getLanguage()) ? ProductLanguage.GERMAN : ProductLanguage.ENGLISH;

    private ProductTextLookup() {
    }
}
