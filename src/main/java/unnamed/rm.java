package unnamed;

import java.io.File;
import java.io.IOException;

import kotlin.io.FilesKt;

/** Kotlin's File.readBytes as the shrunk files call it: P. */
public final class rm {
    private rm() {
    }

    public static byte[] P(File file) throws IOException {
        return FilesKt.readBytes(file);
    }
}
