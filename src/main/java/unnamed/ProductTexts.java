package unnamed;

import java.util.Locale;

import uniffi.yo.ProductLanguage;
import uniffi.yo.ProductText;
import uniffi.yo.YoKt;

/**
 * The product's texts from the core, in German when the device speaks German and in English
 * otherwise. The files reach the one lookup under four names.
 */
public final class ProductTexts {
    private ProductTexts() {
    }

    public static String text(ProductText key) {
        Locale locale = Locale.getDefault();
        return YoKt.productText(key, "de".equals(locale.getLanguage()) ? ProductLanguage.GERMAN : ProductLanguage.ENGLISH);
    }

    public static String get(ProductText key) {
        return text(key);
    }

    public static String lookup(ProductText key) {
        return text(key);
    }

    public static String format(ProductText key) {
        return text(key);
    }
}
