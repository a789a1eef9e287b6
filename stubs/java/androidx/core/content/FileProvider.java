/*
 * Stand-in for androidx.core's FileProvider (not served), with the two helpers the export job
 * calls under their short names: b, the roots the provider declares for an authority, and d, a
 * path without its trailing slash. The roots come from the provider's
 * android.support.FILE_PROVIDER_PATHS meta-data in the manifest, each tag naming a directory.
 * As the manifest's provider it serves those files, read-only, to the app a content Uri is shared with.
 */
package androidx.core.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileNotFoundException;

import org.xmlpull.v1.XmlPullParser;

import unnamed.RootPaths;

public class FileProvider extends ContentProvider {
    @Override
    public boolean onCreate() {
        return true;
    }

    /** The file a Uri made as BitmapExportJob makes it (authority, root name, path below the root) names. */
    private File fileOf(Uri uri) throws FileNotFoundException {
        String path = uri.getEncodedPath();
        int slash = path.indexOf('/', 1);
        File root = b(0, getContext(), uri.getAuthority()).roots.get(Uri.decode(path.substring(1, slash)));
        if (root == null) throw new FileNotFoundException("no root for " + uri);
        try {
            File file = new File(root, Uri.decode(path.substring(slash + 1))).getCanonicalFile();
            if (!file.getPath().startsWith(d(root.getPath()) + "/")) throw new FileNotFoundException(uri.toString());
            return file;
        } catch (java.io.IOException e) {
            throw new FileNotFoundException(uri.toString());
        }
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(fileOf(uri), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri uri) {
        String name = uri.getLastPathSegment();
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(name.lastIndexOf('.') + 1));
        return type != null ? type : "application/octet-stream";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("read-only");
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        throw new UnsupportedOperationException("read-only");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        throw new UnsupportedOperationException("read-only");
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
