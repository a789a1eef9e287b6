/*
 * Reads the whole resource at uri into memory through a DataSource made by request.provider, then
 * decodes it with the request's BitmapFactory options and sample size via ObjectsUtil.decode. The
 * source is closed even when opening, reading or decoding throws.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.Callable;

public final class BitmapLoader implements Callable {
    public LoadRequest request;
    public Uri uri;

    @Override
    public final Object call() throws IOException {
        LoadRequest request = this.request;
        Uri uri = this.uri;

        DataSource dataSource = (DataSource) request.provider.create();
        BitmapFactory.Options options = request.options;
        short sampleSize = request.sampleSize;

        try {
            DataSpec dataSpec = new DataSpec(uri, 1, null, Collections.emptyMap(), 0L, -1L, 0);
            dataSource.open(dataSpec);
            // The buffer starts at 1024 bytes and doubles only when it is full. A 3000-byte stream
            // grows it 1024 → 2048 → 4096 before read returns -1.
            byte[] buffer = new byte[1024];
            int bytesRead = 0;
            int total = 0;

            while (bytesRead != -1) {
                if (total == buffer.length) {
                    buffer = Arrays.copyOf(buffer, buffer.length << 1);
                }

                bytesRead = dataSource.read(buffer, total, buffer.length - total);
                if (bytesRead != -1) {
                    total += bytesRead;
                }
            }

            // Cuts off the spare capacity so decode sees exactly total bytes.
            byte[] data = Arrays.copyOf(buffer, total);
            return ObjectsUtil.decode(data, data.length, options, sampleSize);
        } finally {
            dataSource.close();
        }
    }
}
