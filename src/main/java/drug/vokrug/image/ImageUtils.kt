package drug.vokrug.image

import android.app.ActivityManager
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.core.graphics.drawable.DrawableCompat
import androidx.exifinterface.media.ExifInterface
import drug.vokrug.IOUtils
import drug.vokrug.IShapeProvider
import drug.vokrug.crash.CrashCollector
import drug.vokrug.dagger.Components
import drug.vokrug.imageloader.domain.ImageReference
import drug.vokrug.imageloader.domain.Transformation
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream

/**
 * Bitmap and media helpers: camera target uris, tint, thumbnails, sample sizes, EXIF rotation and
 * image preloading. The fuller successor of drug.vokrug.utils.image.ImageUtils.
 */
object ImageUtils {

    /** Returns null when the provider rejects the insert. Callers must handle a null Uri. */
    private fun getMediaUri(context: Context, name: String, uri: Uri): Uri? =
        try {
            val values = ContentValues()
            values.put(MediaStore.MediaColumns.TITLE, name)
            // Each call inserts a new row titled with the given name. A null from the provider and
            // the caught failures both come back as null.
            context.contentResolver.insert(uri, values)
        } catch (e: UnsupportedOperationException) {
            // insert not supported, no uri
            null
        } catch (e: IllegalStateException) {
            // insert failed, no uri
            null
        }

    /**
     * Reserves a new video entry named tmp.dgvg.mp4 on every call. An entry the camera leaves
     * unused should go back through clearPhotoUri.
     */
    @JvmStatic
    fun getVideoUri(context: Context): Uri? =
        getMediaUri(context, "tmp.dgvg.mp4", MediaStore.Video.Media.EXTERNAL_CONTENT_URI)

    /**
     * Reserves a new image entry named tmp.dgvg.jpg on every call. An entry the camera leaves
     * unused should go back through clearPhotoUri.
     */
    @JvmStatic
    fun getPhotoUri(context: Context): Uri? =
        getMediaUri(context, "tmp.dgvg.jpg", MediaStore.Images.Media.EXTERNAL_CONTENT_URI)

    /** Drops a media entry reserved by [getPhotoUri] or [getVideoUri] that the camera did not fill. */
    @JvmStatic
    fun clearPhotoUri(context: Context, uri: Uri) {
        // Never throws for these cases. An unsupported delete is ignored, and permission or
        // bad-uri errors are only logged.
        try {
            context.contentResolver.delete(uri, null, null)
        } catch (e: UnsupportedOperationException) {
            // delete not supported, nothing reserved
        } catch (e: SecurityException) {
            CrashCollector.logException(e)
        } catch (e: IllegalArgumentException) {
            CrashCollector.logException(e)
        }
    }

    /**
     * Drawables are mutated first so the tint does not spread to other users of the same shared
     * constant state.
     */
    @JvmStatic
    fun setTint(drawable: Drawable, color: Int) {
        // From Lollipop the compat tint is used. Older versions fall back to an SRC_IN colour
        // filter, which keeps the drawable's alpha and replaces its colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            DrawableCompat.setTint(drawable.mutate(), color)
        } else {
            @Suppress("DEPRECATION")
            drawable.mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN)
        }
    }

    /** A square thumbnail of [thumbnailSize] px: wide images are cropped to their centre square. */
    @JvmStatic
    fun createThumbnail(source: Bitmap, thumbnailSize: Int): Bitmap {
        // The result is always ARGB_8888 and thumbnailSize square, whatever the source config is.
        val result = Bitmap.createBitmap(thumbnailSize, thumbnailSize, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        val destRect = Rect(0, 0, thumbnailSize, thumbnailSize)
        val srcWidth = source.width
        val srcHeight = source.height
        // Wide images lose equal strips on the left and right. For example, 1000x600 keeps x
        // 200..800.
        val srcRect = if (srcWidth.toFloat() / srcHeight.toFloat() > 1) {
            val cutSize = (srcWidth - srcHeight) / 2
            Rect(cutSize, 0, cutSize + srcHeight, srcHeight)
        } else {
            // Tall and square images keep their top square. For example, 600x1000 keeps y 0..600.
            Rect(0, 0, srcWidth, srcWidth)
        }
        canvas.drawBitmap(source, srcRect, destRect, Paint())
        return result
    }

    /**
     * The stream is consumed by the bounds pass, so callers must open a new stream before the real
     * decode.
     */
    @JvmStatic
    fun calculateSampleSize(source: InputStream?, desiredHeight: Int, desiredWidth: Int): BitmapFactory.Options {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        // With inJustDecodeBounds only the header is read and no bitmap is returned. If the stream
        // cannot be decoded, outWidth and outHeight stay negative and the sample size stays 1.
        BitmapFactory.decodeStream(source, null, options)
        val actualHeight = options.outHeight
        val actualWidth = options.outWidth
        var inSampleSize = 1
        // Example: a 4000x3000 image with target 720x720 gives halves of 2000x1500. The size goes
        // to 2, then 4, and stops at 375 high, so the decode comes out at 1000x750. Both sides
        // stay at or above the target.
        if (actualHeight > desiredHeight || actualWidth > desiredWidth) {
            val halfHeight = actualHeight / 2
            val halfWidth = actualWidth / 2
            // Doubles the sample size while both halved sides still exceed the target.
            while (halfHeight / inSampleSize > desiredHeight && halfWidth / inSampleSize > desiredWidth) {
                inSampleSize *= 2
            }
        }
        // Always a power of two and at least 1. Bounds-only mode is switched off, so these options
        // can go straight to the real decode.
        options.inSampleSize = inSampleSize
        options.inJustDecodeBounds = false
        return options
    }

    @JvmStatic
    fun calculateSampleSize(source: File, desiredHeight: Int, desiredWidth: Int): BitmapFactory.Options {
        var stream: FileInputStream? = null
        return try {
            stream = FileInputStream(source)
            calculateSampleSize(stream, desiredHeight, desiredWidth)
        } catch (e: FileNotFoundException) {
            CrashCollector.logException(e)
            // A missing file gets default options: sample size 1 and a full decode.
            BitmapFactory.Options()
        } finally {
            // Runs on every path, including when the file never opened and the stream is still
            // null.
            IOUtils.closeQuietly(stream)
        }
    }

    /**
     * Sample size for cached images: devices with a small heap (32 MB or less) decode at half
     * size, others at full size.
     */
    @JvmStatic
    fun getResize(context: Context): Int {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
            ?: return 1
        // memoryClass is in megabytes. A sample size of 2 halves width and height, which leaves a
        // quarter of the pixels.
        return if (activityManager.memoryClass <= 32) 2 else 1
    }

    /**
     * Mirrored orientations get only their rotation part, and the mirroring is not undone.
     * FLIP_HORIZONTAL, NORMAL and unknown values give 0.
     */
    private fun exifToDegrees(orientation: Int): Float = when (orientation) {
        ExifInterface.ORIENTATION_ROTATE_90, ExifInterface.ORIENTATION_TRANSPOSE -> 90f
        ExifInterface.ORIENTATION_ROTATE_180, ExifInterface.ORIENTATION_FLIP_VERTICAL -> 180f
        ExifInterface.ORIENTATION_ROTATE_270, ExifInterface.ORIENTATION_TRANSVERSE -> 270f
        else -> 0f
    }

    /** Clockwise rotation in degrees that the EXIF data of the image at [uri] asks for; 0 when none can be read. */
    @JvmStatic
    fun getRotateAngle(context: Context, uri: Uri): Float =
        try {
            // use closes the stream. A provider that returns no stream gives 0, the same as a read
            // error.
            context.contentResolver.openInputStream(uri)?.use { stream ->
                exifToDegrees(
                    ExifInterface(stream).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
                )
            } ?: 0f
        } catch (e: IOException) {
            0f
        } catch (e: SecurityException) {
            0f
        }

    /** Clockwise rotation in degrees that the EXIF data of [file] asks for; 0 when none can be read. */
    @JvmStatic
    fun getRotateAngle(file: File): Float =
        try {
            exifToDegrees(
                ExifInterface(file.absolutePath).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
            )
        } catch (e: IOException) {
            0f
        }

    /** [bitmap] turned clockwise by [angle] degrees; the same bitmap when the angle is 0. */
    @JvmStatic
    fun rotate(bitmap: Bitmap, angle: Float): Bitmap {
        // For 0 the same instance comes back, so a caller must not recycle the source without
        // checking for identity.
        if (angle == 0f) return bitmap
        val matrix = Matrix()
        matrix.postRotate(angle)
        // For 90 and 270 degrees the result has width and height swapped.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    /** Decodes the image at [uri] and turns it upright by its EXIF data; null when it cannot be decoded. */
    @JvmStatic
    fun rotateBitmapByExif(context: Context, uri: Uri): Bitmap? {
        val bitmap = try {
            // The uri is opened twice, once here and once for EXIF, because decoding consumes the
            // first stream.
            context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
        } catch (e: IOException) {
            CrashCollector.logException(e)
            null
        } ?: return null
        return rotate(bitmap, getRotateAngle(context, uri))
    }

    /**
     * Loads the images [ids] of server type [type] in [shape] into the caches, one after another at
     * low priority; images that fail are skipped. [onComplete] runs when all have been tried.
     * Disposing the result stops the preload.
     */
    @JvmStatic
    @JvmOverloads
    fun getImagesPreloadDisposable(
        ids: List<Long>,
        type: String,
        shape: IShapeProvider.IShape,
        onComplete: () -> Unit = {}
    ): Disposable {
        // Without the image component nothing can load. onComplete then runs at once and an
        // already-disposed handle is returned.
        val imageUseCases = Components.getIImageUseCasesNullable()
        if (imageUseCases == null) {
            onComplete()
            return io.reactivex.disposables.Disposables.disposed()
        }
        val transformation = Transformation.createShapeTransformation(shape)
        // concatMapMaybe loads one id at a time in list order. onErrorComplete turns a failed
        // image into an empty result, so one failure does not end the preload.
        return Flowable.fromIterable(ids)
            .concatMapMaybe { id ->
                imageUseCases.getFinalImage(ImageReference(id, type), transformation, true)
                    .onErrorComplete()
            }
            .ignoreElements()
            .subscribe({ onComplete() }, { CrashCollector.logException(it) })
    }
}
