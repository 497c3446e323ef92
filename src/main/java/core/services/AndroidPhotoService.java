/*
 * Connects a native object to Android media features and to saving images in the photo library.
 * Capability checks and photo or video pick and capture requests go to Platform.media(), with this
 * object registered as the result listener. Results come back through onPhotoRequestDone or
 * onVideoRequestDone. They are packed into a MediaRequestResult and passed to OnMediaRequestDone
 * from a UI-thread runnable. Image saves run on one static background executor, which decodes the
 * bytes, writes a JPEG through MediaStore and reports success or failure on the UI thread.
 */
package core.services;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import core.AndroidNativeObject;
import core.Platform;
import core.services.media.MediaResultListener;
import core.utils.ResourcesHelper.VideoMetaData;

import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.jetbrains.annotations.Contract;
import org.jetbrains.annotations.Nullable;

@SuppressWarnings("Unused")
public class AndroidPhotoService extends AndroidNativeObject implements MediaResultListener {
    public static final String TAG = "Core.Services";
    /**
     * The executor is static and single-threaded, so saves from every instance run one at a time,
     * in the order they were submitted, away from the caller's thread.
     */
    private static final Executor executor = Executors.newSingleThreadExecutor();
    // region native callbacks

    public AndroidPhotoService(int nativePtr) {
        super(nativePtr);
    }

    private void OnMediaRequestDone(MediaRequestResult result) {
        // Only the listener methods reach this, through runnables posted with Platform.runOnUI.
        call("OnMediaRequestDone", result);
    }

    private void notifySaveImageCompleted(boolean success) {
        call("OnSaveImageCompleted", success);
    }
    // endregion

    // region helpers

    private void saveImageFromBytes(byte[] bytes) {
        // Stays false when decodeByteArray returns null for bytes that are not a decodable image,
        // or when saving throws.
        boolean success = false;
        try {
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            if (bitmap != null) {
                saveBitmapToLibrary(bitmap);
                bitmap.recycle();
                success = true;
            }
        } catch (Exception ex) {
            Log.w(TAG,"An error occurred during saving image to photo library." + ex.getMessage());
        }
        // Copies the flag into a local that is never reassigned, because the lambda below cannot
        // capture success, which changes after it is declared.
        boolean saved = success;
        Platform.runOnUI(() -> notifySaveImageCompleted(saved));
    }

    private void saveBitmapToLibrary(Bitmap bitmap) throws IOException {
        // Locale.US keeps the digits ASCII on any device locale, so names follow screenshot_ plus
        // eight date digits, an underscore and six time digits. Two saves within the same second
        // therefore ask for the same display name.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US);
        String timeStamp = sdf.format(new Date());
        String fileName = "screenshot_" + timeStamp + ".jpg";

        ContentResolver resolver = Platform.context().getContentResolver();
        ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
        // Place the image under Pictures/Screenshots.
        contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH,
                Environment.DIRECTORY_PICTURES + "/" + Environment.DIRECTORY_SCREENSHOTS);

        // A null Uri means no record was created; the IOException thrown next is caught in
        // saveImageFromBytes and reported as a failed save.
        Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);

        if (imageUri == null) { throw new IOException("Failed to create new MediaStore record."); }

        // try-with-resources closes the stream on every path, including when compress returns
        // false or an exception is thrown.
        try (OutputStream fos = resolver.openOutputStream(imageUri)) {
            if (fos == null) { throw new IOException("Failed to get output stream for URI: " + imageUri); }
            // Quality 95 on the 0 to 100 JPEG scale.
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 95, fos)) {
                throw new IOException("Failed to save bitmap.");
            }
        }
    }
    // endregion

    // region media (photo/video) handling

    public boolean CanRecordVideo() { return Platform.media().hasAnyCamera(); }

    public boolean CanSelectMedia() { return Platform.media().hasAnyGallery(); }

    public boolean CanTakePhoto() { return Platform.media().hasAnyCamera(); }

    public void RequestChoosePhoto(int requestID, int maxDimension) { Platform.media().RequestChoosePhoto(requestID, maxDimension, this); }

    public void RequestChooseVideo(int requestID) { Platform.media().RequestChooseVideo(requestID, this); }

    public void RequestChoosePhotoOrVideo(int requestID, int maxDimension, int maxDurationSec) { Platform.media().RequestChoosePhotoOrVideo(requestID, maxDurationSec, maxDimension, this); }

    public void RequestTakePhoto(int requestID, int maxDimension) { Platform.media().requestTakePhoto(requestID, maxDimension, this); }

    public void RequestRecordVideo(int requestID) { Platform.media().requestRecordVideo(requestID, this); }

    /**
     * Unlike the other request methods, this one passes no request ID or limits: the request always
     * fails, and the failure reaches this object as a photo result.
     */
    public void RequestTakePhotoOrVideo(int requestID, int maxDimension, int maxDurationSec) { Platform.media().requestTakePhotoOrVideo(this);}

    /**
     * Returns at once, while the array is read later on the executor thread, so the caller must
     * not change imageBytes after this call.
     */
    public void SaveImageToPhotoLibrary(byte[] imageBytes) {
        executor.execute(() -> saveImageFromBytes(imageBytes));
    }
    // endregion

    @Override
    public void onPhotoRequestDone(boolean success, @Nullable String localFilePath, long fileSizeBytes) {
        // Image results carry no thumbnail or metadata, so ForImage leaves those fields null or
        // zero.
        Platform.runOnUI(()->OnMediaRequestDone(MediaRequestResult.ForImage(success, localFilePath, fileSizeBytes)));
    }

    @Override
    public void onVideoRequestDone(boolean success, @Nullable String localFilePath, long fileSizeBytes, @Nullable String thumbnailLocalFilePath, @Nullable VideoMetaData metaData) {
        Platform.runOnUI(()->OnMediaRequestDone(MediaRequestResult.ForVideo(success, localFilePath, fileSizeBytes, thumbnailLocalFilePath, metaData)));
    }

    /**
     * A flat holder with public fields for the native side. Width, height and timeInMillis come
     * only from video metadata and are zero otherwise.
     */
    public static class MediaRequestResult {
        public boolean isForVideo;
        public boolean isSuccess;
        public String filePath;
        public long fileSize;
        public String thumbnailPath;
        public int width, height;
        public long timeInMillis;

        private MediaRequestResult(boolean isForVideo, boolean isSuccess, @Nullable String filePath, long fileSize, @Nullable String thumbnailPath, @Nullable VideoMetaData metaData) {
            this.isForVideo = isForVideo;
            this.isSuccess = isSuccess;
            this.filePath = filePath;
            this.fileSize = fileSize;
            this.thumbnailPath = thumbnailPath;
            // Without metadata, for example in an image result or a video result whose metaData is
            // null, all three values fall back to zero.
            this.width = metaData != null ? metaData.width : 0;
            this.height = metaData != null ? metaData.height : 0;
            this.timeInMillis = metaData != null ? metaData.durationMS : 0L;
        }

        /**
         * Fixes isForVideo to false and passes null for the thumbnail and the metadata.
         */
        @Contract(pure = true)
        public static MediaRequestResult ForImage(boolean isSuccess, @Nullable String filePath, long fileSize) {
            return new MediaRequestResult(false, isSuccess, filePath, fileSize, null, null);
        }

        /**
         * Fixes isForVideo to true, and the metadata fills in the size and duration.
         */
        @Contract(pure = true)
        public static MediaRequestResult ForVideo(boolean isSuccess, @Nullable String filePath, long fileSize, @Nullable String thumbnailPath, @Nullable VideoMetaData metaData) {
            return new MediaRequestResult(true, isSuccess, filePath, fileSize, thumbnailPath, metaData);
        }
    }
}
