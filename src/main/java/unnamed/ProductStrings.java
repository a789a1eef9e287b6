package unnamed;

import java.util.Locale;

import uniffi.yo.ProductLanguage;
import uniffi.yo.ProductText;

/**
 * ProductTexts under the name YoNotifier reads texts by; catalog is the language the core words its
 * notification lines in, chosen as ProductTexts chooses.
 */
public final class ProductStrings {
    public static final ProductLanguage catalog =
            "de".equals(Locale.getDefault().getLanguage()) ? ProductLanguage.GERMAN : ProductLanguage.ENGLISH;

    private ProductStrings() {
    }

    public static String text(ProductText key) {
        return ProductTexts.text(key);
    }
}
