/*
 * Declares the image operations offered to callers: loading by reference with a transformation,
 * text and split images, storage, deletion, blurring and URL lookup. Several operations come in
 * pairs, where a fast variant returns a nullable Bitmap directly and the other delivers results
 * through RxJava Flowable or Maybe.
 */
package drug.vokrug.imageloader.domain

import android.graphics.Bitmap
import android.net.Uri
import io.reactivex.Flowable
import io.reactivex.Maybe

interface IImageUseCases {

    fun getImageUri(ref: ImageReference, transformation: Transformation): Uri?

    fun clearCaches()

    /**
     * Streams ImageState values, and lowPriority defaults to false.
     */
    fun getImage(ref: ImageReference, transformation: Transformation, lowPriority: Boolean = false): Flowable<ImageState>
    fun getImage(ref: ImageReference, nick: String, transformation: Transformation, stubTransformation: Transformation, lowPriority: Boolean = false): Flowable<ImageState>

    fun fastGetImage(ref: ImageReference, transformation: Transformation): Bitmap?

    fun getFinalImage(ref: ImageReference, transformation: Transformation, lowPriority: Boolean = false): Maybe<Bitmap>

    fun fastGetTextImage(text: String, transformation: Transformation): Bitmap?

    fun getTextImage(text: String, transformation: Transformation): Maybe<Bitmap>

    fun deleteImage(ref: ImageReference)

    fun storeImage(ref: ImageReference, bitmap: Bitmap)

    fun storeOriginalToGallery(ref: ImageReference)

    fun fastGetSplitImage(ref: SplitImageReference): Bitmap?
    fun getFinalSplitImage(ref: SplitImageReference): Maybe<SplitImageState>

    fun isIdDead(id: Long): Boolean

    /**
     * Takes and returns a nullable Bitmap, while the Maybe variant below defaults to radius 25.
     */
    fun blurImage(bitmap: Bitmap?): Bitmap?

    fun blurImageMaybe(bitmap: Bitmap, radius: Int = 25): Maybe<Bitmap>

    fun getImageDownloadUrl(imageRef: ImageReference): String?
}
