/*
 * Fetches images by URL with a disk cache. The MD5 hex digest of the URL plus .png names the
 * cached file. On a hit the file is decoded from disk; on a miss the image is downloaded, decoded
 * and written back as PNG. Before each write into an existing folder, the oldest files by
 * modification time are deleted while the count is at least MAX_CACHE_SIZE. Failures are logged
 * and surface as a null bitmap rather than as exceptions.
 */
package core.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Comparator;

public class ResourceDownloadHelper {
    public static final String TAG = "Core.Utils";
    public static final int MAX_CACHE_SIZE = 100;

    private static void ensureCacheCapacity(File cacheFolder) {
        File[] files = cacheFolder.listFiles();
        if(files != null) {
            // Reading a cached file does not change its modification time, so eviction order
            // follows when files were written, not when they were last used.
            Arrays.sort(files, Comparator.comparingLong(File::lastModified));
            int count = files.length;

            // Deletion walks forward from the oldest file, and a failed delete leaves the count
            // unchanged. For example, with 101 files the two oldest are removed, leaving 99 before
            // the new image is added.
            for(int i = 0; i < count && count >= MAX_CACHE_SIZE; ++i) {
                if (files[i].delete()) {
                    --count;
                }
            }
        }
    }

    @Nullable
    public static Bitmap getBitmapFromCacheOrUrl(File cacheFolder, String requestUrl, int networkTimeoutMs) {
        if (requestUrl == null || requestUrl.isEmpty()) {
            Log.w(TAG, "Can't get bitmap - given URL is empty or null.");
            return null;
        }

        String fileName = getFileName(requestUrl);
        Bitmap bitmap = tryGetBitmapFromCache(cacheFolder, fileName);

        if (bitmap == null) {
            bitmap = getBitmapFromUrl(requestUrl, networkTimeoutMs);

            // If no name could be computed, the image is not cached, but the downloaded bitmap is
            // still returned.
            if (bitmap != null && fileName != null) {
                saveImageToCache(cacheFolder, fileName, bitmap);
            }
        }

        return bitmap;
    }

    @Nullable
    public static Bitmap getBitmapFromUrl(String requestUrl, int networkTimeoutMs) {
        if (requestUrl == null || requestUrl.isEmpty()) {
            Log.w(TAG, "Can't get bitmap - given URL is empty or null.");
            return null;
        }

        HttpURLConnection httpConn = null;
        try {
            httpConn = (HttpURLConnection) (new URL(requestUrl).openConnection());
            httpConn.setReadTimeout(networkTimeoutMs);
            httpConn.setConnectTimeout(networkTimeoutMs);
            httpConn.setDoInput(true);

            httpConn.connect();
            // A response that is not a decodable image makes decodeStream return null, and that
            // null is passed through.
            return BitmapFactory.decodeStream(httpConn.getInputStream());

        } catch (IOException e) {
            Log.w(TAG, "Couldn't get bitmap from URL. Error: " + e.getMessage());
            return null;
        }
        finally {
            if (httpConn != null) {
                httpConn.disconnect();
            }
        }
    }

    @Nullable
    private static String getFileName(String input) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] digest = md.digest(input.getBytes());
            StringBuilder hexString = new StringBuilder();
            for (byte b : digest) {
                // %02x prints a signed byte as two unsigned hex digits, so -1 becomes "ff", and
                // the 16-byte digest yields 32 characters.
                hexString.append(String.format("%02x", b));
            }

            hexString.append(".png");

            return hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }

    private static void saveImageToCache(File cacheFolder, String fileName, Bitmap bitmap) {
        // Evict the oldest images so the cache does not grow without bound.
        if (cacheFolder.exists()) {
            ensureCacheCapacity(cacheFolder);
        }
        else if (!cacheFolder.mkdirs()) {
            Log.w(TAG, "Failed to create cache directory.");
            return;
        }

        try (FileOutputStream out = new FileOutputStream(new File(cacheFolder, fileName))) {
            // PNG is lossless and ignores the quality argument, which matches the .png file name.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        catch (Exception e) {
            Log.w(TAG, "An error occurred during image saving: " + e.getMessage());
        }
    }

    @Nullable
    private static Bitmap tryGetBitmapFromCache(File cacheFolder, String fileName) {
        try {
            // decodeFile returns null for a missing or unreadable file, and callers treat that as
            // a cache miss.
            return BitmapFactory.decodeFile(new File(cacheFolder, fileName).getAbsolutePath());
        } catch (Exception e) {
            Log.w(TAG, "Couldn't get bitmap from cache. Error: " + e.getMessage());
            return null;
        }
    }
}
