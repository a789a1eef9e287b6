/*
 * Holds 8-bit pixels in a buffer whose rows are dataWidth bytes apart, of which only the first
 * width bytes of the first height rows belong to the image. One method packs the whole image into
 * rows exactly width bytes long, and the other copies a single row into a reusable buffer.
 */
package unnamed;

public final class ByteImage extends ImageBase {
    public byte[] data;
    public int dataWidth;
    public int dataHeight;

    public ByteImage(int width, int height, byte marker) {
        super(width, height, marker);
    }

    @Override
    public final byte[] getPackedPixels() {
        byte[] data = this.data;
        int dataWidth = this.dataWidth;
        int width = this.width;
        int height = this.height;
        // When the buffer already has exactly the image's shape, the array itself is returned, so
        // writes by the caller reach this image.
        if (width == dataWidth && height == dataHeight) {
            return data;
        }
        int size = width * height;
        byte[] packed = new byte[size];
        int row = 0;
        // With equal widths but fewer rows, the first width*height bytes are already contiguous,
        // so one copy packs them.
        if (width == dataWidth) {
            System.arraycopy(data, 0, packed, 0, size);
            return packed;
        }
        int offset = 0;
        // Copies one row at a time, reading every dataWidth bytes and writing every width bytes;
        // with width 3 and dataWidth 5, rows start at 0 and 5 in data and at 0 and 3 in packed.
        for (; row < height; row++) {
            System.arraycopy(data, offset, packed, row * width, width);
            offset += dataWidth;
        }
        return packed;
    }

    @Override
    public final byte[] getRow(int y, byte[] row) {
        if (y >= 0 && y < height) {
            int width = this.width;
            // A caller buffer of at least width bytes is reused; a null or shorter one is
            // replaced, so callers must use the returned array.
            if (row == null || row.length < width) {
                row = new byte[width];
            }
            // Rows start dataWidth bytes apart, so row 2 with dataWidth 5 begins at offset 10.
            int offset = y * dataWidth;
            System.arraycopy(data, offset, row, 0, width);
            return row;
        }
        ArgumentErrors.fail(Strings.prefixed(y, "Requested row is outside the image: "));
        return null;
    }
}
