package dv.ads.views;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.applovin.mediation.nativeAds.MaxNativeAd;

import core.Platform;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Saves native-ad images into the shared Pictures collection through MediaStore, all on one
 * background thread.
 */
public class NativeBannerSaver {

    private static final String TAG = "AdAssetSaver"
        ,FOLDER_NAME = "MyAppAds";

    // Executor dùng để thực hiện tải ảnh trên một luồng nền
    private static final Executor executor = Executors.newSingleThreadExecutor();

    /**
     * Tải Bitmap từ URL http/https.
     * Hàm này nên được gọi từ background thread để tránh block main thread.
     * @param uri Uri http/https của ảnh.
     * @throws IOException Nếu có lỗi tải ảnh.
     */
    private static Bitmap downloadBitmapFromHttp(Uri uri) throws IOException {
        // Reads the whole response body and decodes it; decodeStream returns null when the bytes
        // are not an image, and the caller treats that as a logged miss.
        InputStream input = null;
        HttpURLConnection connection = null;
        Bitmap bitmap;

        try {
            URL url = new URL(uri.toString());
            connection = (HttpURLConnection) url.openConnection();
            connection.connect();
            input = connection.getInputStream();
            bitmap = BitmapFactory.decodeStream(input);
        } finally {
            if (input != null) {
                input.close();
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
        return bitmap;
    }

    /**
     * Chuyển đổi Drawable thành Bitmap.
     * @param drawable Drawable cần chuyển.
     * @return Object Bitmap.
     */
    private static Bitmap drawableToBitmap(Drawable drawable) {
        // The ad's own bitmap is returned directly rather than redrawn, so it is never scaled or
        // copied here.
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }

        // Xử lý các loại Drawable khác (ví dụ: ShapeDrawable, VectorDrawable)
        int width = drawable.getIntrinsicWidth();
        // Drawables with no intrinsic size (such as solid colors) report -1, so they fall back to
        // a 256x256 canvas.
        width = width > 0 ? width : 256;
        int height = drawable.getIntrinsicHeight();
        height = height > 0 ? height : 256;

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);

        return bitmap;
    }

    /**
     * Tải Bitmap từ URI cục bộ (ví dụ "content://").
     */
    private static Bitmap getBitmapFromLocalUri(Uri uri) throws IOException {
        // Any scheme other than http or https lands here; a null stream from the resolver becomes
        // an IOException so both sources fail the same way.
        try (InputStream stream = Platform.context().getContentResolver().openInputStream(uri)) {
            if (stream == null) {
                throw new IOException("ContentResolver returned null InputStream for URI: " + uri);
            }
            return BitmapFactory.decodeStream(stream);
        }
    }

    /**
     * Hàm "cha" an toàn, nhận biết Uri (http vs content)
     */
    private static Bitmap getBitmapFromUri(Uri uri) throws IOException {
        // A Uri without a scheme is rejected before any I/O.
        String scheme = uri.getScheme();
        if (scheme == null) {
            throw new IOException("Uri has no scheme: " + uri);
        }

        if (scheme.equals("http") || scheme.equals("https")) {
            return downloadBitmapFromHttp(uri);
        } else {
            // Xử lý "content://", "file://", "android.resource://"
            return getBitmapFromLocalUri(uri);
        }
    }

    /**
     * Hàm "cha" dùng chung, thử Drawable trước, nếu không có Drawable thì dùng Uri.
     */
    private static void saveImageToFile(MaxNativeAd.MaxNativeAdImage adImage,
                                  String prefix)  {
        // Runs on the executor thread, so every failure is caught and logged here and nothing
        // propagates to the caller.
        try {

            Bitmap bitmap = null;

            // Ưu tiên Drawable
            if (adImage.getDrawable() != null) {
                bitmap = drawableToBitmap(adImage.getDrawable());

                // Nếu không có Drawable thì lấy từ URI
            } else if (adImage.getUri() != null) {

                bitmap = getBitmapFromUri(adImage.getUri());
            }

            if(bitmap != null) {
                saveBitmapToGallery(bitmap, prefix);
            } else {
                Log.w(TAG, "Could not get Bitmap from AdImage for file: " + prefix);
            }
        } catch (Exception e) {
            // Bắt tất cả lỗi (IOException, RuntimeException, v.v.)
            // Ghi log lỗi cụ thể
            Log.e(TAG, "Could not get Bitmap from AdImage for file: " + prefix, e);
        }
    }

    /**
     * Returns at once; the save happens later on the background thread, and a null image is only
     * logged.
     */
    public static void saveAdImageToGallery(@Nullable MaxNativeAd.MaxNativeAdImage adImage,
                                            @NonNull String prefix) {
        // Bỏ qua nếu AdImage null
        if (adImage == null) {
            Log.w(TAG, "AdImage is null, skipping save.");

            return;
        }

        // Gửi tác vụ lưu ảnh xuống luồng nền
        executor.execute(() -> saveImageToFile(adImage, prefix));
    }

    /**
     * Lưu Bitmap vào thư viện ảnh (yêu cầu Android 10+).
     * @param bitmap Bitmap object
     * @param fileName Tên file
     * @throws IOException Nếu lưu file thất bại
     */
    private static void saveBitmapToGallery(Bitmap bitmap, String fileName) throws IOException {
        // Lấy thời gian hiện tại
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());

        // Tạo tên file mới: main_[prefix]_[timestamp].jpg
        fileName = "main_" + fileName
                + "_" + timeStamp + ".jpg";

        ContentResolver resolver = Platform.context().getContentResolver();
        ContentValues values = new ContentValues();

        values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
        // RELATIVE_PATH exists only on Android 10 and later, so the file goes to
        // Pictures/MyAppAds.
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/" + FOLDER_NAME);

        // The record is created before any bytes are written; if writing later fails, this empty
        // entry stays in MediaStore.
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

        if (uri == null) {
            throw new IOException("Failed to create new MediaStore record.");
        }

        // Lưu Bitmap vào output stream của URI
        try (OutputStream os = resolver.openOutputStream(uri)) {
            if (os == null) {
                throw new IOException("Failed to get output stream for URI: " + uri);
            }
            // JPEG quality 90; compress returning false is turned into an IOException.
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 90, os)) {
                throw new IOException("Failed to save bitmap.");
            }
        }
    }
}
