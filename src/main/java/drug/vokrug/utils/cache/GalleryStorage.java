/*
 * Stores photo images as files, either in a per-app folder under the app's external Pictures
 * directory or in a private cache folder, and reads, checks and deletes them by the reference's
 * id. Where a file goes depends on the write-storage permission plus a flag. Message photos use
 * the savePhotoMessageToGallery preference, which defaults to true; edited photos use a config
 * flag. Reads and presence checks try the gallery copy first and fall back to the cache copy, and
 * deletion removes both. Gallery writes and deletions are passed to the media scanner.
 */
package drug.vokrug.utils.cache;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;

import androidx.preference.PreferenceManager;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import drug.vokrug.IOUtils;
import drug.vokrug.R;
import drug.vokrug.config.Config;
import drug.vokrug.crash.CrashCollector;
import drug.vokrug.permissions.PermissionsManager;
import drug.vokrug.utils.cache.mem.ResourceRef;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;

public class GalleryStorage implements IBitmapStorage {

    private static final String EXTENSION = ".jpg";

    private final File cacheDir;
    private final Context context;
    private final String appName;
    private final PermissionsManager permissionsManager;

    public GalleryStorage(Context context) {
        this.context = context;
        this.cacheDir = context.getCacheDir();
        this.appName = context.getString(R.string.real_app_name);
        permissionsManager = PermissionsManager.build(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Builds the path <external Pictures>/<appName>/<name>.jpg, creating the folder first but not
     * the file. For id 42, the path ends in /42.jpg.
     */
    private String getGalleryPhotoFilePath(String fileName) {
        File externalDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        StringBuilder pathBuilder = new StringBuilder(externalDir.getAbsolutePath())
                .append("/");
        pathBuilder.append(appName).append("/");

        String path = pathBuilder.toString();
        File storageDirectory = new File(path);
        storageDirectory.mkdirs();
        path += fileName + EXTENSION;
        return path;
    }

    /**
     * Cache copies live in photo_message_cache under the app cache dir. Unlike gallery copies they
     * have no extension, so id 42 maps to .../photo_message_cache/42.
     */
    private String getInternalPhotoFilePath(String fileName) {
        File storageDirectory = new File(cacheDir, "photo_message_cache");
        storageDirectory.mkdirs();
        File imageFile = new File(storageDirectory, fileName);
        return imageFile.getAbsolutePath();
    }

    @Override
    public boolean store(InputStream is, ResourceRef ref, long timestamp) {
        FileOutputStream fos = null;
        String id = String.valueOf(ref.id);
        String path = null;
        // Stays false without permission, so in that case only the cache folder is used.
        boolean storeInGallery = false;
        if (permissionsManager.accessGranted()) {
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
            storeInGallery = sp.getBoolean("savePhotoMessageToGallery", true);

        }
        if (storeInGallery) {
            path = getGalleryPhotoFilePath(id);
        } else {
            path = getInternalPhotoFilePath(id);
        }
        try {
            // Opening the stream replaces any file already at that path.
            fos = new FileOutputStream(path);
            IOUtils.copy(is, fos);
            fos.flush();
            fos.close();
            if (storeInGallery) {
                // The scan makes the new file visible to gallery apps. The one-element type array
                // holds null, leaving the type unset.
                MediaScannerConnection.scanFile(context, new String[]{path}, new String[1], null);
            }
            return true;
        } catch (Exception e) {
            CrashCollector.logException(e);
            // On any failure the partial file is removed and false is returned, so get and
            // isCached do not find a truncated image.
            IOUtils.closeQuietly(fos);
            new File(path).delete();
        } finally {
            IOUtils.closeQuietly(fos);
        }
        return false;
    }

    /**
     * Writes the bitmap as JPEG at quality 100, and only to the gallery path. Nothing is written
     * when permission is missing or the preference is off, and errors are only logged.
     */
    public void storeToGallery(Long id, Bitmap bitmap) {
        if (permissionsManager.accessGranted()) {
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
            boolean storeInGallery = sp.getBoolean("savePhotoMessageToGallery", true);

            if (storeInGallery) {
                String path = getGalleryPhotoFilePath(String.valueOf(id));
                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(path);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    fos.flush();
                    fos.close();
                    MediaScannerConnection.scanFile(context, new String[]{path}, new String[1], null);
                } catch (Exception e) {
                    CrashCollector.logException(e);
                } finally {
                    IOUtils.closeQuietly(fos);
                }
            }
        }
    }

    @Override
    public InputStream get(ResourceRef ref) {
        // Stays null, and is returned as null, when the chosen file is missing; the exception is
        // logged.
        InputStream is = null;
        try {
            String id = String.valueOf(ref.id);
            // Without permission only the internal copy is read.
            if (!permissionsManager.accessGranted()) {
                return new FileInputStream(getInternalPhotoFilePath(id));
            }
            String path = getGalleryPhotoFilePath(id);
            File file = new File(path);
            // The gallery copy wins when both copies exist.
            if (file.exists()) {
                is = new FileInputStream(path);
            } else {
                String internalPath = getInternalPhotoFilePath(id);
                is = new FileInputStream(internalPath);
            }
        } catch (FileNotFoundException e) {
            CrashCollector.logException(e);
        }
        return is;
    }

    @Override
    public boolean delete(ResourceRef ref) {
        String id = String.valueOf(ref.id);
        // Without permission only the internal copy is removed.
        if (!permissionsManager.accessGranted()) {
            return new File(getInternalPhotoFilePath(id)).delete();
        }
        String path = getGalleryPhotoFilePath(id);
        File file = new File(path);
        // The gallery file is deleted first and rescanned only if that succeeded, so the media
        // index drops it.
        boolean res = file.delete();
        if (res) {
            MediaScannerConnection.scanFile(context, new String[]{path}, new String[1], null);
        }
        String internalPath = getInternalPhotoFilePath(id);
        File internalFile = new File(internalPath);
        // The result is true when either copy was removed.
        res |= internalFile.delete();
        return res;
    }

    @Override
    public boolean isCached(ResourceRef ref) {
        String id = String.valueOf(ref.id);
        // Uses the same permission gate as get, so without permission only the internal copy is
        // checked.
        if (!permissionsManager.accessGranted()) {
            return new File(getInternalPhotoFilePath(id)).exists();
        }
        String path = getGalleryPhotoFilePath(id);
        File file = new File(path);
        if (file.exists()) {
            return true;
        }
        String internalPath = getInternalPhotoFilePath(id);
        File internalFile = new File(internalPath);
        return internalFile.exists();
    }

    /**
     * Unlike store, this names the file photo plus the current millis and takes the gallery choice
     * from config. onUri receives a file Uri for the written file. On any failure, including one
     * thrown by onUri, the error is logged and onFailure runs, and errors from onFailure are only
     * printed.
     */
    public void storeToGallery(Context context, InputStream is, boolean replace, Consumer<Uri> onUri, Action onFailure) {
        String fileName = "photo" + System.currentTimeMillis();
        boolean storeInGallery = permissionsManager.accessGranted() && Config.SAVE_PHOTO_EDIT_TO_GALLERY.getBoolean();

        String path;
        if (storeInGallery) {
            path = getGalleryPhotoFilePath(fileName);
        } else {
            path = getInternalPhotoFilePath(fileName);
        }
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(path);
            IOUtils.copy(is, fos);
            fos.flush();
            fos.close();
            // The scan runs only when replace is true, so otherwise a gallery file is written but
            // not reported to the media scanner.
            if (replace && storeInGallery) {
                MediaScannerConnection.scanFile(context, new String[]{path}, new String[1], null);
            }
            IOUtils.closeQuietly(fos);
            onUri.accept(Uri.fromFile(new File(path)));
        } catch (Exception e) {
            CrashCollector.logException(e);
            IOUtils.closeQuietly(fos);
            try {
                onFailure.run();
            } catch (Exception eex) {
                eex.printStackTrace();
            }
        }
    }
}
