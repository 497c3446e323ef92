/*
 * Disk cache for images keyed by ResourceRef. Each image is stored as type/id.jpeg under a fixed
 * directory, with a matching ResourceCacheDB row that holds hit time and expiry. store copies a
 * stream into the file and then creates the row, deleting the file if the row cannot be made. get
 * opens the file and records a hit at server time. deleteOldEntries asks the DB to drop old
 * entries as of server time, and clear wipes both the DB and the directory.
 */
package drug.vokrug.utils.cache;

import android.content.Context;
import android.util.Log;

import drug.vokrug.utils.cache.CacheUtils;
import drug.vokrug.IOUtils;
import drug.vokrug.crash.CrashCollector;
import drug.vokrug.dagger.Components;
import drug.vokrug.system.db.ResourceCacheDB;
import drug.vokrug.utils.FileUtils;
import drug.vokrug.utils.cache.mem.ResourceRef;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class BitmapStorage implements IBitmapStorage {

    /**
     * Resolved once in the constructor; every cache file path is built under this directory.
     */
    final private File cacheDirectory;
    public final static String TAG = "BitmapStorage";

    public BitmapStorage(Context ctx) {
        cacheDirectory = getCacheDir(ctx);
    }

    private static File getCacheDir(Context c) {
        return CacheUtils.createCacheDir(c, TAG);
    }

    @Override
    public InputStream get(ResourceRef ref) {
        File file = getCacheFile(ref);
        if (file.exists()) {
            try {
                InputStream is = new BufferedInputStream(new FileInputStream(file));
                // The hit is recorded only after the stream opened. The caller owns the returned
                // stream and must close it.
                ResourceCacheDB.updateLastHitTime(ref, Components.getIDateTimeUseCases().getServerTime());
                return is;
            } catch (IOException e) {
                // A file that exists but cannot be opened is passed to
                // ResourceCacheDB.deleteEntry, and the method then returns null just as for a
                // miss.
                ResourceCacheDB.deleteEntry(file, ref);
                return null;
            }
        } else {
            Log.d(TAG, "cache miss");
        }
        return null;
    }

    @Override
    public boolean store(InputStream isTmp, ResourceRef ref, long expires) {
        OutputStream os = null;
        boolean result = true;
        File file = getCacheFile(ref);
        try {
            os = new FileOutputStream(file);
            IOUtils.copy(isTmp, os);
            // The stream is closed before the DB row is written, so the file is complete by the
            // time it is registered. The later closeQuietly in finally then runs on a stream that
            // is already closed.
            os.close();
            result = ResourceCacheDB.createEntry(file, ref, Components.getIDateTimeUseCases().getServerTime(), expires);
            if (!result) {
                // A file without a row would still count as cached by isCached, so it is removed.
                // A failed delete is only reported.
                if (!file.delete()) {
                    CrashCollector.logException(new IllegalStateException("can't delete file"));
                }
            }
        } catch (IOException e) {
            // On a copy failure the partial file is removed so it is not later taken as a cache hit.
            IOUtils.closeQuietly(os);
            file.delete();
            result = false;
        } finally {
            // This runs on both paths; os is still null when the FileOutputStream constructor
            // threw.
            IOUtils.closeQuietly(os);
        }
        return result;
    }

    @Override
    public boolean isCached(ResourceRef ref) {
        // Checks only that the file exists, without creating directories or consulting the DB, so
        // an expired file still reports true.
        return getCacheFile(ref, false).exists();
    }

    @Override
    public boolean delete(ResourceRef ref) {
        File file = getCacheFile(ref);
        if (file.exists()) {
            try {
                return file.delete();
            } catch (Exception e) {
                CrashCollector.logException(e);
            }
        }
        return false;
    }

    public File getCacheFile(ResourceRef ref) {
        return getCacheFile(ref, true);
    }

    private File getCacheFile(ResourceRef ref, boolean needCreateDirs) {
        // With ref.type "avatar" and ref.id 42, this resolves to avatar/42.jpeg inside
        // cacheDirectory.
        File file = new File(cacheDirectory, String.format("%s/%s.jpeg", ref.type, ref.id));
        File parent = file.getParentFile();

        // A failed mkdirs is only logged. The file is still returned, and a later open or write on
        // it fails with an IOException.
        if (needCreateDirs && !parent.exists() && !parent.mkdirs()) {
            CrashCollector.logException(new IllegalStateException("can't create cache dir"));
        }
        return file;
    }

    public void deleteOldEntries() {
        int deleted = ResourceCacheDB.deleteOldEntries(Components.getIDateTimeUseCases().getServerTime());
        Log.d(TAG, deleted + " old entries deleted");
    }

    /**
     * Static, so it works without an instance; it recomputes the directory from the context.
     */
    public static void clear(Context c) {
        File root = getCacheDir(c);
        // DB rows are removed first, and a FileNotFoundException from the recursive delete is
        // rethrown as an unchecked exception.
        ResourceCacheDB.deleteAll();

        try {
            FileUtils.deleteRecursive(root);
        } catch (FileNotFoundException e) {
            throw new RuntimeException(e);
        }
    }
}
