package unnamed;

import android.graphics.ImageDecoder;

import uniffi.yo.YoKt;

/**
 * Sets up the decoding of a picked image once its header is read: in memory the app can read and
 * rewrite (software, mutable). Kind 0, a photo to send, is also scaled down so that its long side
 * is at most the product's photo long side.
 */
public final class DecodeHeaderListener implements ImageDecoder.OnHeaderDecodedListener {
    public final byte kind;

    public DecodeHeaderListener(byte kind) {
        this.kind = kind;
    }

    @Override
    public void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
        decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
        decoder.setMutableRequired(true);
        if (kind == 0) {
            int width = info.getSize().getWidth();
            int height = info.getSize().getHeight();
            int longSide = Math.max(width, height);
            int limit = YoKt.productPhotoLongSide();
            if (limit > 0 && longSide > limit) {
                decoder.setTargetSize(Math.max(1, Math.round((float) width * limit / longSide)),
                        Math.max(1, Math.round((float) height * limit / longSide)));
            }
        }
    }
}
