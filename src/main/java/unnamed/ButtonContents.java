package unnamed;

import uniffi.yo.ProductText;

/** The problem banner's button labels (ErrorBannerContent): primary and default retry, error clears. */
public final class ButtonContents {
    public static final IconSlot primaryContent = label(ProductText.NOT_SENT_RETRY);
    public static final IconSlot errorContent = label(ProductText.DONE);

    static IconSlot label(ProductText text) {
        return new IconSlot(text.ordinal(), false, (kotlin.jvm.functions.Function2<Object, Object, Object>) (c, flags) -> {
            ExportStateHelper.emptyMessage(ProductTexts.text(text), (Composer) c, 0);
            return kotlin.Unit.INSTANCE;
        });
    }
}
