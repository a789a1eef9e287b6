/*
 * Stand-in for androidx.core's FileProvider (not served), with the two helpers the export job
 * calls under their short names: b, the roots the provider declares for an authority, and d, a
 * path without its trailing slash. The roots come from the provider's
 * android.support.FILE_PROVIDER_PATHS meta-data in the manifest, each tag naming a directory.
 */
package androidx.core.content;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.res.XmlResourceParser;

import java.io.File;

import org.xmlpull.v1.XmlPullParser;

import unnamed.RootPaths;

public final class FileProvider {
    private FileProvider() {
    }

    public static RootPaths b(int flags, Context context, String authority) {
        RootPaths paths = new RootPaths(authority);
        ProviderInfo info = context.getPackageManager().resolveContentProvider(authority,
                PackageManager.GET_META_DATA | flags);
        if (info == null) {
            throw new IllegalArgumentException("Couldn't find meta-data for provider with authority " + authority);
        }
        try (XmlResourceParser in = info.loadXmlMetaData(context.getPackageManager(),
                "android.support.FILE_PROVIDER_PATHS")) {
            int type;
            while ((type = in.next()) != XmlPullParser.END_DOCUMENT) {
                if (type != XmlPullParser.START_TAG) continue;
                File base = baseOf(context, in.getName());
                if (base == null) continue;
                String path = in.getAttributeValue(null, "path");
                File root = path == null ? base : new File(base, path);
                paths.roots.put(in.getAttributeValue(null, "name"), root.getCanonicalFile());
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("Failed to parse android.support.FILE_PROVIDER_PATHS meta-data", e);
        }
        return paths;
    }

    private static File baseOf(Context context, String tag) {
        switch (tag) {
            case "root-path": return new File("/");
            case "files-path": return context.getFilesDir();
            case "cache-path": return context.getCacheDir();
            case "external-path": return android.os.Environment.getExternalStorageDirectory();
            case "external-files-path": return context.getExternalFilesDir(null);
            case "external-cache-path": return context.getExternalCacheDir();
            default: return null;
        }
    }

    /** The path with one trailing slash removed, so "a/" and "a" compare alike. */
    public static String d(String path) {
        return path.length() > 0 && path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
    }
}
