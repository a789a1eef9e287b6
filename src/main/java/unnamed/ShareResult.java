package unnamed;

/** A photo or video ready to send: the encoded bytes, its size, its length (0 for a photo), whether HEIC, and flags. */
public final class ShareResult {
    public final byte[] bytes;
    public final int width;
    public final int height;
    public final int durationMs;
    public final boolean heic;
    public final int flags;

    public ShareResult(byte[] bytes, int width, int height, int durationMs, boolean heic, int flags) {
        this.bytes = bytes;
        this.width = width;
        this.height = height;
        this.durationMs = durationMs;
        this.heic = heic;
        this.flags = flags;
    }
}
