/*
 * Reads every byte behind a Uri through a data source from task.b.R(), then passes them with
 * task.c and task.d to vv.l and returns that result. The source is closed on both success and
 * failure.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.Callable;

public final class UriBitmapLoader implements Callable {

    public gs0 task;
    public Uri uri;

    @Override
    public final Object call() throws IOException {
        gs0 task = this.task;
        Uri uri = this.uri;
        Object dataSource = task.b.R();
        BitmapFactory.Options options = task.c;
        short width = task.d;
        rt0 closeable;
        try {
            is0 specs = new is0(uri, 1, null, Collections.EMPTY_MAP, 0L, -1L, 0);
            closeable = (rt0) dataSource;
            closeable.h(specs);
            // Read the whole stream, doubling the buffer whenever it fills up
            byte[] buffer = new byte[1024];
            // Growth example: after 1024 bytes the buffer becomes 2048, then 4096, so the number
            // of copies grows only logarithmically.
            int read = 0;
            int total = 0;
            while (read != -1) {
                if (total == buffer.length) {
                    buffer = Arrays.copyOf(buffer, buffer.length << 1);
                }
                read = closeable.read(buffer, total, buffer.length - total);
                if (read != -1) {
                    total += read;
                }
            }
            // Trims to the bytes actually read so vv.l gets the exact length.
            byte[] data = Arrays.copyOf(buffer, total);
            dataSource = vv.l(data, data.length, options, width);
        } catch (Throwable e) {
            ((rt0) dataSource).close();
            throw e;
        }
        // dataSource now holds the decoded result, so the source is closed through closeable.
        closeable.close();
        return dataSource;
    }
}
