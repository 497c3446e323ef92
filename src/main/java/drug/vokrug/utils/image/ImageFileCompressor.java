package drug.vokrug.utils.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import androidx.exifinterface.media.ExifInterface;

import drug.vokrug.IOUtils;
import drug.vokrug.crash.CrashCollector;
import drug.vokrug.image.ImageCompressorConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Upload pre-processor for photos: the file is decoded at the smallest sample size that still
 * covers the bounds, turned upright by its EXIF orientation, scaled down to fit the bounds and
 * written back in place as JPEG of the given quality. A bound of 0 does not limit. Subclasses get
 * a thumbnail (bounded by thumbnailMaxDimen(), null when that is not positive or decoding failed)
 * and the compressed image; a listener given to the constructor gets the compressed image too.
 * When the file can't be decoded it is left as it is.
 */
public class ImageFileCompressor implements IFileUploader.FilePreProcessor {

    /**
     * Told of the compressed image before it is recycled.
     */
    public interface OnImageCompressedListener {
        void onImageCompressed(Bitmap bitmap);
    }

    /** The config section the bounds came from; null when the caller's own values are used. */
    private final ImageCompressorConfig.Compression settings;
    /**
     * JPEG quality handed to Bitmap.compress, 0..100.
     */
    private final int quality;
    private final int width;
    private final int height;
    private final OnImageCompressedListener listener;

    public ImageFileCompressor(int quality, int width, int height) {
        this(null, quality, width, height, null);
    }

    public ImageFileCompressor(ImageCompressorConfig.Compression settings, int quality, int width, int height,
                               OnImageCompressedListener listener) {
        this.settings = settings;
        this.quality = quality;
        this.width = width;
        this.height = height;
        this.listener = listener;
    }

    public ImageCompressorConfig.Compression getSettings() {
        return settings;
    }

    @Override
    public void preProcessFile(File destFile) {
        Bitmap image = null;
        try {
            image = decode(destFile);
            if (image == null) {
                // Subclasses still get the thumbnail callback, with null, when decoding fails.
                onThumbnailCreated(null);
                return;
            }
            int thumbnailSize = thumbnailMaxDimen();
            // With copy true, the thumbnail is a separate bitmap even when image already fits.
            onThumbnailCreated(thumbnailSize > 0 ? scaleToFit(image, thumbnailSize, thumbnailSize, true) : null);
            FileOutputStream out = null;
            try {
                // The source file is overwritten in place; image already holds its pixels.
                out = new FileOutputStream(destFile);
                image.compress(Bitmap.CompressFormat.JPEG, quality, out);
            } finally {
                IOUtils.closeQuietly(out);
            }
            // Listeners run only after the stream is closed.
            onImageCompressed(image);
        } catch (OutOfMemoryError e) {
            // the file stays uncompressed
        } catch (IOException e) {
            // An IOException from writing is logged, not rethrown.
            CrashCollector.logException(e);
        }
    }

    /**
     * Called with the compressed image once it is written.
     */
    public void onImageCompressed(Bitmap bitmap) {
        if (listener != null) {
            listener.onImageCompressed(bitmap);
        }
    }

    /**
     * The thumbnail's larger side; 0 makes no thumbnail.
     */
    protected int thumbnailMaxDimen() {
        return 0;
    }

    /**
     * Called before compression, with the thumbnail or null.
     */
    protected void onThumbnailCreated(Bitmap thumbnail) {
    }

    private Bitmap decode(File file) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        // This first pass reads only the size and allocates no pixels.
        BitmapFactory.decodeFile(file.getAbsolutePath(), bounds);
        // A missing size means the file is not a decodable image.
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Example: 4000x3000 with bounds 1000x1000 decodes at sample 2, giving 2000x1500.
        options.inSampleSize = sampleSize(bounds.outWidth, bounds.outHeight);
        Bitmap decoded = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (decoded == null) {
            return null;
        }
        int degrees = 0;
        try {
            // getRotationDegrees gives 0, 90, 180 or 270; unreadable EXIF leaves 0.
            degrees = new ExifInterface(file.getAbsolutePath()).getRotationDegrees();
        } catch (IOException e) {
            // no orientation
        }
        Bitmap upright = decoded;
        if (degrees != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degrees);
            upright = Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(), matrix, true);
        }
        // With copy false, a bitmap that already fits is returned as it is.
        return scaleToFit(upright, width, height, false);
    }

    private int sampleSize(int srcWidth, int srcHeight) {
        // With no bounds, the file decodes at full size.
        if (width <= 0 && height <= 0) {
            return 1;
        }
        int sample = 1;
        // Doubles while both halved sides still reach their bounds, so the decoded image stays at
        // least as large as the bounds. It stays a power of two, since inSampleSize rounds down to
        // one: for 4000x3000 and 1000x1000, the step to 4 stops because 750 < 1000.
        while ((width <= 0 || srcWidth / (sample * 2) >= width)
                && (height <= 0 || srcHeight / (sample * 2) >= height)) {
            sample *= 2;
        }
        return sample;
    }

    private static Bitmap scaleToFit(Bitmap bitmap, int maxWidth, int maxHeight, boolean copy) {
        // A bound of 0 or less gives that side a ratio of 1, so only the other side limits.
        float widthRatio = maxWidth > 0 ? (float) maxWidth / bitmap.getWidth() : 1f;
        float heightRatio = maxHeight > 0 ? (float) maxHeight / bitmap.getHeight() : 1f;
        float ratio = Math.min(widthRatio, heightRatio);
        // Never enlarges: a bitmap inside the bounds comes back as it is or, with copy, as an
        // immutable copy.
        if (ratio >= 1f) {
            return copy ? bitmap.copy(bitmap.getConfig(), false) : bitmap;
        }
        // Truncated, and at least 1 px: 2000x1500 into 1000x1000 gives a ratio of 0.5, so
        // 1000x750.
        int newWidth = Math.max(1, (int) (bitmap.getWidth() * ratio));
        int newHeight = Math.max(1, (int) (bitmap.getHeight() * ratio));
        return Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
    }
}
