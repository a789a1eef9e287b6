package unnamed;

import uniffi.yo.ProductLanguage;

/** The language the home list has the core word its rows in: the device's, as ProductTextLookup picks it. */
public final class Languages {
    public static final ProductLanguage CURRENT = ProductTextLookup.INSTANCE;

    private Languages() {
    }
}
