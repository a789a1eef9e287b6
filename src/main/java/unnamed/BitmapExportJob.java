/*
 * Runs one of two suspend jobs for the image named by imageId, picked by mode. Mode 0 returns the
 * value of CodeImages.encode for the context and id. Any other mode renders that encoding into a
 * bitmap and writes it as a PNG to exports/yo-code.png in the app cache directory. It then returns
 * a content Uri for that file, built from the FileProvider roots under the authority packageName +
 * ".files", or null when no root contains the file. invoke and create make a fresh copy carrying
 * the same context, id and mode before invokeSuspend runs.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class BitmapExportJob extends SuspendLambdaBase implements SuspendFunction2 {
    /**
     * 0 selects the encode job. create turns every other value into 1, and any nonzero value runs
     * the export.
     */
    public final byte mode;
    public final Context context;
    public final String imageId;

    public BitmapExportJob(Context context, String string, Continuation nn, byte b) {
        super(2, nn);
        this.mode = b;
        this.context = context;
        this.imageId = string;
    }

    @Override
    public final Object invoke(Object object, Object nn) {
        byte b = this.mode;
        Unit unit = Unit.INSTANCE;
        Object scope = object;
        switch (b) {
            default: {
                // Runs on a fresh copy from create rather than on this instance.
                return ((BitmapExportJob)this.create((Continuation)nn, scope)).invokeSuspend(unit);
            }
            case 0: {
                return ((BitmapExportJob)this.create((Continuation)nn, scope)).invokeSuspend(unit);
            }
        }
    }

    @Override
    public final Continuation create(Continuation nn, Object object) {
        switch (this.mode) {
            default: {
                Context context = this.context;
                String string = this.imageId;
                return new BitmapExportJob(context, string, nn, (byte)1);
            }
            case 0: 
        }
        Context context = this.context;
        String string = this.imageId;
        return new BitmapExportJob(context, string, nn, (byte)0);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        try {
            byte b = this.mode;
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            String string = this.imageId;
            switch (b) {
                default: {
                    // Rethrows a failure carried in the resumed result before any work starts.
                    ResultKt.throwOnFailure(object);
                    Context context = this.context;
                    File exportDir = new File(context.getCacheDir(), "exports");
                    // The result of mkdirs is ignored; a missing directory surfaces when
                    // createTempFile throws.
                    exportDir.mkdirs();
                    File target = new File(exportDir, "yo-code.png");
                    // The temp file sits in the same directory as the target, so renameTo moves it
                    // within one directory.
                    File tempFile = File.createTempFile("yo-code-", ".png", exportDir);
                    // Writes into a temporary file first, then moves it over the target.
                    try {
                        Bitmap bitmap = CodeImages.render(context, string, CodeImages.encode(context, string));
                        try {
                            FileOutputStream stream = new FileOutputStream(Objects.requireNonNull(tempFile));
                            try {
                                // A false compress result throws, so a partly written file is
                                // never renamed over the target.
                                if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)) {
                                    throw new IllegalStateException("Check failed.");
                                }
                            }
                            catch (Throwable throwable) {
                                // On failure the stream is closed through Launcher.closeFinally
                                // with the throwable, which is then rethrown. On success the
                                // stream is closed directly.
                                Launcher.closeFinally(stream, throwable);
                                throw throwable;
                            }
                            stream.close();
                        }
                        finally {
                            // The bitmap is recycled whether or not writing succeeded.
                            bitmap.recycle();
                        }
                        if (!tempFile.renameTo(target)) {
                            throw new IllegalStateException("Check failed.");
                        }
                    }
                    finally {
                        // Removes the temp file if any step failed. After a successful rename, it
                        // no longer exists under that name.
                        tempFile.delete();
                    }
                    RootPaths paths = FileProvider.b(0, context, context.getPackageName() + ".files");
                    Uri uri = null;
                    String canonicalPath;
                    try {
                        canonicalPath = target.getCanonicalPath();
                    }
                    catch (IOException iOException) {
                        // If Failures.fail returns, the job yields a null Uri.
                        Failures.fail("Failed to resolve canonical path for ", target);
                        return uri;
                    }
                    // Picks the longest configured root that contains the file.
                    Map.Entry best = null;
                    for (Map.Entry entry : (Set<Map.Entry>) (Set) paths.roots.entrySet()) {
                        String path = ((File)entry.getValue()).getPath();
                        // A root matches only when the file's path starts with the root path plus
                        // a slash, compared after FileProvider.d. Among matches, the longest root
                        // path wins.
                        if (FileProvider.d(canonicalPath).startsWith(FileProvider.d(path).concat("/"))
                                && (best == null || path.length() > ((File)best.getValue()).getPath().length())) {
                            best = entry;
                        }
                    }
                    if (best != null) {
                        String path = ((File)best.getValue()).getPath();
                        // Example: root /data/cache and file /data/cache/exports/yo-code.png give
                        // exports/yo-code.png. A root ending in a slash skips only its own length.
                        String relative = path.endsWith("/") ? canonicalPath.substring(path.length())
                                : canonicalPath.substring(path.length() + 1);
                        // The root key is fully encoded, while the relative path keeps its
                        // slashes.
                        String encodedPath = Uri.encode((String)best.getKey()) + "/" + Uri.encode(relative, "/");
                        uri = new Uri.Builder().scheme("content").authority(paths.authority).encodedPath(encodedPath).build();
                    } else {
                        // When no root matches, an error is logged and a null Uri is returned.
                        Logger.error(Formatter.concat("Failed to find configured root that contains ", canonicalPath));
                    }
                    return uri;
                }
                case 0: 
            }
            ResultKt.throwOnFailure(object);
            return CodeImages.encode(this.context, string);
        }
        catch (Throwable throwable) {
            // Every throwable leaves unchanged, checked exceptions included.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
