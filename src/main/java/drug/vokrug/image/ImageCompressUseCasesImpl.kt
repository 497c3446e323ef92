/*
 * compressBitmap settles its quality and bounds first, then reads the stream once into a byte
 * array so the same bytes can be decoded twice and searched for EXIF data. The bytes pass through
 * a bounds-only decode, a sampled decode, rotate and scaleToFit, each taking the bitmap the step
 * before produced. rotate and scaleToFit hand back their input unchanged when there is nothing to
 * do, and the recycling at the end depends on that. Every failure ends in false rather than a
 * thrown exception.
 */
package drug.vokrug.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import androidx.exifinterface.media.ExifInterface
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.crash.CrashCollector
import drug.vokrug.imageloader.IImageCompressUseCases
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

/**
 * Compresses an image to JPEG: decoded at the smallest sample size that still covers the
 * requested bounds, turned upright by its EXIF orientation, scaled down to fit the bounds and
 * written with the given quality. A quality or bound that is not positive is taken from the
 * destination's section of Config.IMAGE_COMPRESSION; a bound that stays unset does not limit.
 */
class ImageCompressUseCasesImpl(
    private val context: Context,
    private val configUseCases: IConfigUseCases
) : IImageCompressUseCases {

    override fun compressBitmap(
        destinationType: IImageCompressUseCases.DestinationType,
        inputStream: InputStream,
        outputFile: File,
        quality: Int,
        width: Int,
        height: Int
    ): Boolean {
        return try {
            // Lazy, so Config.IMAGE_COMPRESSION is parsed only when some argument falls back to
            // it; quality 80 with bounds 1080x1080 never reads the config.
            val section by lazy { configSection(destinationType) }
            // Quality 0 or 101 takes the section's quality, and 100 when there is no config or no
            // section for this destination.
            val jpgQuality = if (quality in 1..100) quality else section?.quality ?: 100
            // A width that stays 0 leaves the width unbounded in both sampleSize and scaleToFit;
            // the same holds for the height below.
            val maxWidth = if (width > 0) width else section?.width ?: 0
            val maxHeight = if (height > 0) height else section?.height ?: 0

            // use closes the caller's stream even when reading fails.
            val bytes = inputStream.use { it.readBytes() }
            // Bounds-only decode: only outWidth and outHeight are filled and no pixels are
            // allocated.
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size, bounds)
            // Bytes that are not a decodable image leave the sizes unset, so the call ends with
            // false before any bitmap exists.
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
                return false
            }
            val options = BitmapFactory.Options().apply {
                inSampleSize = sampleSize(bounds.outWidth, bounds.outHeight, maxWidth, maxHeight)
            }
            val decoded = BitmapFactory.decodeByteArray(bytes, 0, bytes.size, options) ?: return false
            // Rotation comes from the same bytes and is applied before scaling, so the bounds are
            // checked against the upright image.
            val upright = rotate(decoded, rotationOf(bytes))
            val scaled = scaleToFit(upright, maxWidth, maxHeight)

            // If the directory cannot be made, FileOutputStream throws, and the exception branch
            // logs it and returns false.
            outputFile.parentFile?.mkdirs()
            // The result of Bitmap.compress becomes the method's result.
            val written = FileOutputStream(outputFile).use {
                scaled.compress(Bitmap.CompressFormat.JPEG, jpgQuality, it)
            }
            // Each intermediate bitmap is recycled once. If no scaling happened, scaled is decoded
            // or upright and is skipped here; if upright is also scaled, only the scaled recycle
            // runs.
            if (scaled !== decoded) {
                scaled.recycle()
            }
            if (upright !== decoded && upright !== scaled) {
                upright.recycle()
            }
            decoded.recycle()
            written
        } catch (e: OutOfMemoryError) {
            false
        } catch (e: Exception) {
            CrashCollector.logException(e)
            false
        }
    }

    /**
     * A missing config or a missing section for the destination gives null, and the caller then
     * uses its built-in defaults.
     */
    private fun configSection(destinationType: IImageCompressUseCases.DestinationType): ImageCompressorConfig.Compression? {
        val config = configUseCases.getJson(Config.IMAGE_COMPRESSION, ImageCompressorConfig::class.java)
        return when (destinationType) {
            IImageCompressUseCases.DestinationType.MESSAGING -> config?.message
            IImageCompressUseCases.DestinationType.PROFILE -> config?.profile
            IImageCompressUseCases.DestinationType.EVENTS -> config?.event
        }
    }

    /** The largest power of two that keeps the decoded image at least as large as the bounds. */
    private fun sampleSize(srcWidth: Int, srcHeight: Int, maxWidth: Int, maxHeight: Int): Int {
        // Trace for 4000x3000 into 720x720: at 2 the image is 2000x1500 and fits, at 4 it is
        // 1000x750 and fits, at 8 the width 500 falls short, so 4 is returned. With no bounds at
        // all the loop returns 1 at once.
        var sample = 1
        while (true) {
            val next = sample * 2
            val widthFits = maxWidth <= 0 || srcWidth / next >= maxWidth
            val heightFits = maxHeight <= 0 || srcHeight / next >= maxHeight
            if (maxWidth <= 0 && maxHeight <= 0 || !widthFits || !heightFits) {
                return sample
            }
            sample = next
        }
    }

    /**
     * An image without readable EXIF data counts as already upright.
     */
    private fun rotationOf(bytes: ByteArray): Int =
        try {
            ExifInterface(ByteArrayInputStream(bytes)).rotationDegrees
        } catch (e: Exception) {
            0
        }

    private fun rotate(bitmap: Bitmap, degrees: Int): Bitmap {
        if (degrees == 0) {
            return bitmap
        }
        val matrix = Matrix().apply { postRotate(degrees.toFloat()) }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    /**
     * Only shrinks: 1000x750 into 720x720 gives ratios 0.72 and 0.96, the smaller one wins, and
     * the result is 720x540. A ratio of 1 or more returns the bitmap unchanged.
     */
    private fun scaleToFit(bitmap: Bitmap, maxWidth: Int, maxHeight: Int): Bitmap {
        val widthRatio = if (maxWidth > 0) maxWidth.toFloat() / bitmap.width else 1f
        val heightRatio = if (maxHeight > 0) maxHeight.toFloat() / bitmap.height else 1f
        val ratio = minOf(widthRatio, heightRatio)
        if (ratio >= 1f) {
            return bitmap
        }
        // coerceAtLeast keeps a very thin image at least one pixel wide and high after the
        // truncation.
        val newWidth = (bitmap.width * ratio).toInt().coerceAtLeast(1)
        val newHeight = (bitmap.height * ratio).toInt().coerceAtLeast(1)
        return Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true)
    }
}
