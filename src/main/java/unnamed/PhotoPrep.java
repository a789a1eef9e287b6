package unnamed;

import uniffi.yo.ProductEncoding;
import uniffi.yo.YoKt;

/** The product's photo settings, and how a translucent pixel is made opaque for sending. */
public final class PhotoPrep {
    /** Photo quality and the video sizes, as the core sets them. */
    public static final ProductEncoding encoding = YoKt.productEncoding();

    private PhotoPrep() {
    }

    /** One colour channel laid over white by its alpha (0..255), so transparency turns light. */
    public static int blend(int alpha, int channel) {
        return (channel * alpha + 255 * (255 - alpha) + 127) / 255;
    }
}
