/*
 * Helps load media at a reduced size in the correct orientation. It reads an image's EXIF
 * orientation and picks a power-of-two decode sample size against a target width. It also builds a
 * Matrix that rotates or flips the image and then scales it down to that width. For videos, it
 * reads a thumbnail frame, the dimensions and the duration through MediaMetadataRetriever,
 * swapping width and height for a 90° or 270° rotation. The thumbnail can be written to a
 * temporary JPEG in the activity's cache folder.
 */
package core.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.util.Log;

import core.Platform;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.jetbrains.annotations.Contract;
import org.jetbrains.annotations.Nullable;

public class ResourcesHelper {
    public static final String TAG = "Core.Utils";

    public static int calculateInSampleSize(int width, int height, int orientation, int targetWidth) {
        // The four EXIF orientations that turn the image a quarter turn make the stored height the
        // displayed width, so that side is compared with the target.
        int size = orientation == ExifInterface.ORIENTATION_ROTATE_90
                        || orientation == ExifInterface.ORIENTATION_ROTATE_270
                        || orientation == ExifInterface.ORIENTATION_TRANSPOSE
                        || orientation == ExifInterface.ORIENTATION_TRANSVERSE ?
                height : width;

        int inSampleSize = 1;
        // A non-positive target, or a side no larger than the target, keeps a sample size of 1.
        if (targetWidth > 0 && size > targetWidth) {
            int halfSize = size / 2;
            // Doubles while half the side divided by the sample size still reaches the target, so
            // the decoded side stays at or above the target. For side 4000 and target 500: 2000/1,
            // 2000/2 and 2000/4 reach 500, but 2000/8 = 250 does not, giving 8, and 4000/8 = 500.
            while ((halfSize / inSampleSize) >= targetWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    public static Matrix createOrientationScaleMatrix(int orientation, float width, int targetWidth) {
        Matrix matrix = new Matrix();
        // The matrix starts as the identity, so pre- and post-operations match for the first step.
        // Each transposing case rotates first and then mirrors horizontally.
        switch (orientation) {
            case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                matrix.preScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                matrix.postRotate(180);
                break;
            case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                matrix.preScale(1, -1);
                break;
            case ExifInterface.ORIENTATION_TRANSPOSE:
                matrix.postRotate(90);
                matrix.postScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_ROTATE_90:
                matrix.postRotate(90);
                break;
            case ExifInterface.ORIENTATION_TRANSVERSE:
                matrix.postRotate(-90);
                matrix.postScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                matrix.postRotate(270);
                break;
        }

        if (targetWidth > 0 && width > targetWidth) {
            // width is a float, so the division is fractional. For example, width 1000 and target
            // 500 give 0.5, applied after the orientation step.
            float scaleFactor = targetWidth / width;
            matrix.postScale(scaleFactor, scaleFactor);
        }

        return matrix;
    }

    @Contract(pure = true)
    @Nullable
    public static VideoMetaData extractVideoMetaData(Uri fileUri) {
        try (MediaMetadataRetriever metaDataRetriever = new MediaMetadataRetriever()) {
            // setDataSource failures and unparsable metadata throw runtime exceptions, which the
            // catch below turns into a null result.
            metaDataRetriever.setDataSource(Platform.activity(), fileUri);

            // The no-argument frame grab may return null, and VideoMetaData accepts a null
            // thumbnail.
            Bitmap video_thumbnail = metaDataRetriever.getFrameAtTime();
            String widthValue = metaDataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            // A missing metadata field defaults to 0 rather than failing the whole call.
            int width = widthValue == null ? 0 : Integer.parseInt(widthValue);
            String heightValue = metaDataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            int height = heightValue == null ? 0 : Integer.parseInt(heightValue);
            String durationValue = metaDataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            long duration = durationValue == null ? 0 : Long.parseLong(durationValue);
            String orientationValue = metaDataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            int orientation = orientationValue == null ? 0 : Integer.parseInt(orientationValue);

            // A rotation of 90 or 270 means the stored frame is sideways, so the reported size is
            // swapped. For example, 1920x1080 with rotation 90 is reported as 1080 wide and 1920
            // high.
            if (orientation == 90 || orientation == 270) {
                return new VideoMetaData(video_thumbnail, height, width, duration);
            }

            return new VideoMetaData(video_thumbnail, width, height, duration);
        } catch (RuntimeException | IOException e) {
            Log.w(TAG, "Failed to load video metadata. Error: " + e.getMessage());
            return null;
        }
    }

    /**
     * A missing tag returns ORIENTATION_UNDEFINED, which is 0, and a read failure also returns 0,
     * so callers cannot tell the two apart.
     */
    public static int getOrientation(InputStream inputStream) {
        try {
            ExifInterface exif = new ExifInterface(inputStream);
            return exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
        }
        catch (IOException e) {
            return 0;
        }
    }

    /**
     * Mutable holder for a video's reported width, height, duration in milliseconds and optional
     * thumbnail frame.
     */
    public static class VideoMetaData {
        public long durationMS;
        public int width;
        public int height;
        @Nullable
        public Bitmap thumbnailImage;

        public VideoMetaData(@Nullable Bitmap thumbnailImage, int width, int height, long durationMS) {
            this.thumbnailImage = thumbnailImage;
            this.width = width;
            this.height = height;
            this.durationMS = durationMS;
        }

        /**
         * Writes the thumbnail as a JPEG at quality 95 to a new, uniquely named temp file in the
         * activity's cache folder and returns its path. It returns null when there is no thumbnail
         * or an I/O step fails. The file is not deleted here.
         */
        @Nullable
        public String createThumbnailFile()
        {
            if(thumbnailImage == null) {
                return null;
            }

            try {
                File file = File.createTempFile("temp", ".jpeg", Platform.activity().getCacheDir());
                String filePath = file.getAbsolutePath();
                // The JPEG is compressed fully into memory first, and only then opened and written
                // to the file in one write.
                try (ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream()) {
                    thumbnailImage.compress(Bitmap.CompressFormat.JPEG, 95, byteArrayOutputStream);
                    byte[] data = byteArrayOutputStream.toByteArray();

                    try (FileOutputStream fos = new FileOutputStream(file)) {
                        fos.write(data);
                        fos.flush();
                    }
                }

                return filePath;
            }
            catch (IOException e) {
                return null;
            }
        }
    }
}
