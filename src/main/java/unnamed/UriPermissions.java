package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.UriPermission;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Process;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.UUID;

import kotlin.io.FilesKt;

/**
 * Which outside URIs the app reads, and the copies it makes of them. Copies go to one new folder
 * per item under cache/shared_files, so a copy is removed with its folder.
 */
public final class UriPermissions {
    static File dir(Context context) {
        return new File(context.getCacheDir(), "shared_files");
    }

    /** Removes copies older than a day, left by shares or picks nobody took. */
    public static void prepare(Context context) {
        File[] items = dir(context).listFiles();
        long cutoff = System.currentTimeMillis() - 86400000L;
        for (int i = 0; items != null && i < items.length; i++) {
            if (items[i].lastModified() < cutoff) {
                FilesKt.deleteRecursively(items[i]);
            }
        }
    }

    /**
     * Only content URIs of other apps: a file URI or one of this app's own providers would let a
     * sender make the app copy its private files out.
     */
    public static boolean canRead(Context context, Uri uri) {
        String authority = uri.getAuthority();
        return "content".equals(uri.getScheme()) && authority != null && !authority.startsWith(context.getPackageName());
    }

    public static boolean canPersist(Context context, Uri uri) {
        return canRead(context, uri);
    }

    /** True while the app still holds read access: a persisted grant or a live one. */
    public static boolean hasPermission(Context context, Uri uri) {
        for (UriPermission permission : context.getContentResolver().getPersistedUriPermissions()) {
            if (permission.isReadPermission() && permission.getUri().equals(uri)) {
                return true;
            }
        }
        try {
            return context.checkUriPermission(uri, Process.myPid(), Process.myUid(), Intent.FLAG_GRANT_READ_URI_PERMISSION) == PackageManager.PERMISSION_GRANTED;
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** Copies the URI's bytes into a new folder and adds that folder to copies; throws on failure. */
    public static File copyToCache(Context context, Uri uri, ArrayList copies) throws IOException {
        File folder = new File(dir(context), UUID.randomUUID().toString());
        if (!folder.mkdirs()) {
            throw new IOException("no cache folder");
        }
        File file = new File(folder, displayName(context, uri));
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                throw new IOException("no stream");
            }
            byte[] buffer = new byte[65536];
            for (int n; (n = in.read(buffer)) >= 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException | RuntimeException e) {
            FilesKt.deleteRecursively(folder);
            throw e;
        }
        copies.add(folder);
        return file;
    }

    /** The provider's display name, else the last path segment, cleared of path and control characters. */
    static String displayName(Context context, Uri uri) {
        String name = null;
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{"_display_name"}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                name = cursor.getString(0);
            }
        } catch (RuntimeException ignored) {
        }
        if (name == null || name.trim().isEmpty()) {
            name = uri.getLastPathSegment();
        }
        name = name == null ? "" : name.substring(name.lastIndexOf('/') + 1).replaceAll("[\\\\:*?\"<>|\\x00-\\x1f]", "_").trim();
        if (name.length() > 128) {
            name = name.substring(name.length() - 128);
        }
        return name.isEmpty() || name.equals(".") || name.equals("..") ? "file" : name;
    }
}
