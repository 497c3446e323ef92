/*
 * Declares the image-loading API: synchronous fast-cache lookups that return a nullable Bitmap,
 * and reactive loads for plain, blurred, split and uri-bearing images. Each call is keyed by a
 * type string and an id and takes an IShapeProvider shape. Callers reach the implementation
 * through the companion's shared instance.
 */
package drug.vokrug.imageloader

import android.graphics.Bitmap
import android.net.Uri

import drug.vokrug.IShapeProvider
import drug.vokrug.imageloader.domain.ImageReference
import drug.vokrug.imageloader.domain.ImageScaleCrop

import io.reactivex.Flowable
import io.reactivex.Maybe

interface IImageLoader {
    companion object {
        /**
         * Reading this before it is assigned throws UninitializedPropertyAccessException; as a var
         * it can also be replaced later.
         */
        lateinit var instance: IImageLoader

        /** The form Kotlin callers use; Java reads the property's own getter under this name. */
        @JvmName("instanceForKotlinCallers")
        fun getInstance(): IImageLoader = instance
    }

    /**
     * Returns a Bitmap directly instead of Flowable<TaskResult>, and may yield null; sizeless overloads
     * omit reqWidth, reqHeight and scaleCrop.
     */
    fun <S : IShapeProvider.IShape> getImageFromFastCache(type: String, id: Long, reqWidth: Int, reqHeight: Int, shape: S, scaleCrop: ImageScaleCrop = ImageScaleCrop.KEEP_ASPECT_RATIO): Bitmap?
    fun <S : IShapeProvider.IShape> getImageFromFastCache(type: String, id: Long, shape: S): Bitmap?
    fun <S : IShapeProvider.IShape> getBlurImage(type: String, id: Long, reqWidth: Int, reqHeight: Int, blurRadius: Int, shape: S, scaleCrop: ImageScaleCrop = ImageScaleCrop.KEEP_ASPECT_RATIO): Flowable<Pair<Bitmap, Boolean>>
    fun <S : IShapeProvider.IShape> getBlurImage(type: String, id: Long, blurRadius: Int, shape: S): Flowable<Pair<Bitmap, Boolean>>
    fun <S : IShapeProvider.IShape> getImageFromFastCache(type: String, id: Long, nick: String, reqWidth: Int, reqHeight: Int, shape: S, scaleCrop: ImageScaleCrop = ImageScaleCrop.KEEP_ASPECT_RATIO): Bitmap?
    fun <S : IShapeProvider.IShape> getImage(type: String, id: Long, shape: S): Flowable<Pair<Bitmap, Boolean>>
    /**
     * Kotlin callers may omit scaleCrop, which defaults to KEEP_ASPECT_RATIO, and forceScale,
     * which defaults to false; Java callers must pass every argument because interface defaults
     * get no overloads.
     */
    fun <S : IShapeProvider.IShape> getImage(type: String, id: Long, reqWidth: Int, reqHeight: Int, shape: S, scaleCrop: ImageScaleCrop = ImageScaleCrop.KEEP_ASPECT_RATIO, forceScale: Boolean = false): Flowable<Pair<Bitmap, Boolean>>
    fun <S : IShapeProvider.IShape> getImage(type: String, id: Long, nick: String, reqWidth: Int, reqHeight: Int, shape: S, scaleCrop: ImageScaleCrop = ImageScaleCrop.KEEP_ASPECT_RATIO, forceScale: Boolean = false): Flowable<Pair<Bitmap, Boolean>>
    /**
     * Takes several id and string pairs under one type and yields a single Bitmap, with childShape
     * given separately from the outer shape.
     */
    fun <S : IShapeProvider.IShape> getSplitImageFromFastCache(type: String, ids: List<Pair<Long, String>>, reqWidth: Int, reqHeight: Int, shape: S, childShape: S, scaleCrop: ImageScaleCrop = ImageScaleCrop.KEEP_ASPECT_RATIO): Bitmap?
    fun <S : IShapeProvider.IShape> getSplitImage(type: String, ids: List<Pair<Long, String>>, reqWidth: Int, reqHeight: Int, shape: S, childShape: S, scaleCrop: ImageScaleCrop = ImageScaleCrop.KEEP_ASPECT_RATIO): Maybe<Pair<Bitmap?, Boolean>>
    /**
     * Both the Bitmap and the Uri in the pair may be null.
     */
    fun <S : IShapeProvider.IShape> getImageWithUri(type: String, id: Long, shape: S): Maybe<Pair<Bitmap?, Uri?>>
    /**
     * Returns nothing, so the caller gets no result or error back from this call.
     */
    fun <S : IShapeProvider.IShape> preLoadImage(type: String, id: Long, shape: S)
    /**
     * The result is nullable, so callers must handle a missing URL for a reference.
     */
    fun getImageDownloadUrl(imageRef: ImageReference): String?
}
