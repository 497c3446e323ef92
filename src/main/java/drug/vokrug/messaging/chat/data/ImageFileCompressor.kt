/*
 * Copies an incoming image into two cache files and turns it into a stream of ImageProcessingState
 * items. compressImage writes the source to original.jpg, reads its bounds through ImageUtils, and
 * first emits an item with only the sampled dimensions. emitImages then decodes a rotated
 * thumbnail, emits it, and compresses the original into processed.jpg through the compress use
 * cases. It then emits a stream of the compressed file, or of the original if compression reports
 * failure. Both cache files are deleted when the Flowable terminates.
 */
package drug.vokrug.messaging.chat.data

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri

import drug.vokrug.IOUtils
import drug.vokrug.image.IMemoryManager
import drug.vokrug.image.ImageUtils
import drug.vokrug.imageloader.IImageCompressUseCases

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter

/**
 * Drains the receiver into the file, overwriting it, and closes both streams even if copying
 * throws.
 */
@Throws(IOException::class)
fun InputStream.toFile(file: File) {
    use { input ->
        file.outputStream().use { output ->
            input.copyTo(output)
        }
    }
}

private fun compressFile(inputStream: InputStream, outputFile: File, quality: Int, width: Int, height: Int,
                         compressImagesUseCases: IImageCompressUseCases): Boolean {
    return compressImagesUseCases.compressBitmap(
            IImageCompressUseCases.DestinationType.MESSAGING, inputStream, outputFile,
            quality, width, height)
}

/**
 * Emits the thumbnail item, then the item with a readable stream, then completes; width and height
 * are the sampled sizes passed through unchanged.
 */
private fun emitImages(origin: File, thumbnailWidth: Int, thumbnailHeight: Int,
                       memoryManager: IMemoryManager, context: Context, width: Int, height: Int,
                       processed: File, quality: Int, compressWidth: Int, compressHeight: Int,
                       compressImagesUseCases: IImageCompressUseCases,
                       emitter: FlowableEmitter<ImageProcessingState>) {
    if (origin.exists()) {
        val rotation = internalCreateThumbnail(origin, thumbnailWidth, thumbnailHeight, memoryManager, ImageUtils.getRotateAngle(context, Uri.fromFile(origin)))
        emitter.onNext(ImageProcessingState(rotation, width, height, null))

        try {
            // A false result means there is no usable processed file, so the original file is
            // streamed instead.
            if (compressFile(FileInputStream(origin), processed, quality, compressWidth, compressHeight, compressImagesUseCases)) {
                emitter.onNext(ImageProcessingState(rotation, width, height, FileInputStream(processed)))
            } else {
                emitter.onNext(ImageProcessingState(rotation, width, height, FileInputStream(origin)))
            }
            emitter.onComplete()
        } catch (e: Throwable) {
            // Errors are delivered only while the subscriber is still listening; after
            // cancellation they are dropped.
            if (!emitter.isCancelled) {
                emitter.tryOnError(e)
            }
        }
    }
}

private fun removeImages(origin: File, processed: File) {
    if (processed.exists()) {
        processed.delete()
    }
    if (origin.exists()) {
        origin.delete()
    }
}

/**
 * Decodes with the given sampling options, then rotates. Null options or a missing file give null,
 * and a rotation that runs out of memory returns the unrotated bitmap.
 */
private fun decodeBitmap(file: File, o: BitmapFactory.Options?, rotateAngle: Float): Bitmap? {
    if (o  == null) {
        return null
    }
    var stream: FileInputStream? = null
    var bitmap: Bitmap? = null
    try {
        stream = FileInputStream(file)
        val decoded = BitmapFactory.decodeStream(stream, null, o)
        if (decoded != null) {
            bitmap = try {
                ImageUtils.rotate(decoded, rotateAngle)
            } catch (e: OutOfMemoryError) {
                decoded
            }
        }
    } catch (e: FileNotFoundException) {
        // a missing file simply yields no bitmap
    } finally {
        IOUtils.closeQuietly(stream)
    }
    return bitmap
}

/**
 * Samples for the thumbnail bounds; if decoding runs out of memory, caches are trimmed and null is
 * returned, so the item carries no thumbnail.
 */
private fun internalCreateThumbnail(origin: File, width: Int, height: Int, memoryManager: IMemoryManager, rotateAngle: Float): Bitmap? {
    var bitmap: Bitmap? = null
    val size = ImageUtils.calculateSampleSize(origin, height, width)
    try {
        bitmap = decodeBitmap(origin, size, rotateAngle)
    } catch (ignored: OutOfMemoryError) {
        memoryManager.trimCaches()
    }

    return bitmap
}

/**
 * The copy into the cache directory can throw IOException here; failures inside emitImages arrive
 * as Flowable errors.
 */
@Throws(IOException::class)
fun compressImage(context: Context, stream: InputStream, cacheDir: File, quality: Int, requiredWidth: Int, requiredHeight: Int, thumbnailWidth: Int, thumbnailHeight: Int, compressImagesUseCases: IImageCompressUseCases, memoryManager: IMemoryManager): Flowable<ImageProcessingState> {
    val origin = File(cacheDir, "original.jpg")
    val processed = File(cacheDir, "processed.jpg")
    stream.toFile(origin)
    val size = ImageUtils.calculateSampleSize(origin, requiredHeight, requiredWidth)
    // Zero or negative outer sizes mean the bounds could not be read, which gives a
    // corrupted-stream error.
    return size.takeIf { it.outHeight > 0 && it.outWidth > 0 }?.run {
        // For example, a 4000 by 3000 image with inSampleSize 4 yields 1000 by 750.
        val finalWidth = size.outWidth / size.inSampleSize
        val finalHeight = size.outHeight / size.inSampleSize
        // the first item carries only the final dimensions; temporary files are removed once the stream terminates
        Flowable.create<ImageProcessingState>({ emitImages(origin, thumbnailWidth, thumbnailHeight, memoryManager, context, finalWidth, finalHeight, processed, quality, requiredWidth, requiredHeight, compressImagesUseCases, it) }, BackpressureStrategy.BUFFER)
                .startWith(ImageProcessingState(null, finalWidth, finalHeight, null))
                .doOnTerminate { removeImages(origin, processed) }
    }
            ?: Flowable.error(IllegalArgumentException("corrupted stream"))
}
