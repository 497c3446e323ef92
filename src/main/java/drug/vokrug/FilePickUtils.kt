/*
 * Opens content by URI and builds two things on that stream: a downsampled bitmap turned upright
 * by its EXIF orientation, and a byte size with a SHA-256 hash. http and https URIs go through an
 * instrumented URLConnection; all others go through the ContentResolver. readWithExifRespect opens
 * the URI three separate times, once to size, once to decode and once to read EXIF, because each
 * pass consumes and closes its stream. A failure in any of those passes is logged to
 * CrashCollector and returns null.
 */
package drug.vokrug

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.util.Base64
import androidx.exifinterface.media.ExifInterface
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import drug.vokrug.crash.CrashCollector
import drug.vokrug.image.ImageUtils
import java.io.IOException
import java.io.InputStream
import java.net.URL
import java.net.URLConnection
import java.security.MessageDigest

object FilePickUtils {

    /**
     * Maps an EXIF orientation tag to the transform that makes the image upright. NORMAL,
     * UNDEFINED and unknown tags leave the identity matrix, and transpose and transverse each
     * combine a quarter turn with a horizontal mirror.
     */
    private fun fromOrientation(exifOrientation: Int): Matrix {
        val matrix = Matrix()
        when (exifOrientation) {
            ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> matrix.preScale(-1.0f, 1.0f)
            ExifInterface.ORIENTATION_ROTATE_180 -> matrix.postRotate(180.0f)
            ExifInterface.ORIENTATION_FLIP_VERTICAL -> matrix.preScale(1.0f, -1.0f)
            ExifInterface.ORIENTATION_TRANSPOSE -> {
                matrix.preRotate(-90.0f)
                matrix.preScale(-1.0f, 1.0f)
            }
            ExifInterface.ORIENTATION_ROTATE_90 -> matrix.postRotate(90.0f)
            ExifInterface.ORIENTATION_TRANSVERSE -> {
                matrix.preRotate(90.0f)
                matrix.preScale(-1.0f, 1.0f)
            }
            ExifInterface.ORIENTATION_ROTATE_270 -> matrix.postRotate(270.0f)
        }
        return matrix
    }

    @JvmStatic
    @Throws(IOException::class)
    fun readWithExifRespect(uri: Uri, desiredWidth: Int, desiredHeight: Int, context: Context): Bitmap? {
        // Opening the stream happens before the try, so a failure to open propagates as an
        // exception rather than returning null.
        val sizeStream = getStream(uri, context)
        val scale: BitmapFactory.Options?
        try {
            scale = ImageUtils.calculateSampleSize(sizeStream, desiredHeight, desiredWidth)
        } catch (e: Exception) {
            CrashCollector.logException(e)
            return null
        } finally {
            IOUtils.closeQuietly(sizeStream)
        }
        // A fresh stream is needed because the sizing pass consumed and closed the first one.
        var inputStream = getStream(uri, context)
        val bitmap: Bitmap?
        try {
            bitmap = BitmapFactory.decodeStream(inputStream, null, scale)
        } catch (e: Throwable) {
            CrashCollector.logException(e)
            return null
        } finally {
            IOUtils.closeQuietly(inputStream)
        }

        // decodeStream gives null for data it cannot decode, so in that case no EXIF read is
        // attempted.
        if (bitmap == null) return null

        val orientation: Int
        try {
            inputStream = getStream(uri, context)
            val exifInterface = ExifInterface(inputStream)
            orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
        } catch (e: Exception) {
            CrashCollector.logException(e)
            return null
        }finally {
            IOUtils.closeQuietly(inputStream)
        }

        val matrix = fromOrientation(orientation)
        // Applies the orientation matrix to the whole decoded bitmap; filter is false, so no
        // bilinear smoothing is done.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, false)
    }

    @JvmStatic
    @Throws(IOException::class)
    fun getStream(intent: Intent, context: Context): InputStream {
        // Throws NullPointerException when the intent carries no data URI.
        return getStream(intent.data!!, context)
    }

    @JvmStatic
    @Throws(IOException::class)
    fun getStream(uri: Uri, context: Context): InputStream {
        return when {
            // Remote URIs are fetched through a connection wrapped by Firebase Performance so the
            // request is measured. Every other scheme goes to the ContentResolver, and a null
            // stream from it throws NullPointerException.
            uri.scheme == "http" || uri.scheme == "https" -> (FirebasePerfUrlConnection.instrument(URL(uri.toString()).openConnection()) as URLConnection).inputStream
            else -> context.contentResolver.openInputStream(uri)!!
        }
    }

    @JvmStatic
    fun getSizeAndHash(uri: Uri, context: Context): Pair<Long?, String?> {
        val stream = getStream(uri, context)
        var size: Long? = null
        var hash: String? = null
        try {
            // Reads the whole content into memory, so size is the byte count. An exception after
            // opening leaves both size and hash null.
            val bytes = stream.readBytes()
            val messageDigest = MessageDigest.getInstance("SHA-256")
            messageDigest.update(bytes)
            // Base64.DEFAULT wraps lines, so the encoded hash ends with a line break.
            hash = Base64.encodeToString(messageDigest.digest(),  Base64.DEFAULT)
            size = bytes.size.toLong()
        } catch (t: Throwable) {
            CrashCollector.logException(t)
        } finally {
            IOUtils.closeQuietly(stream)
        }
        return Pair(size, hash)
    }
}
