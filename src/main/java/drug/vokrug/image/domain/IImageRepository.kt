/*
 * Declares the image repository contract: an asynchronous load that streams ImageState values,
 * synchronous lookups that return a Bitmap or Uri or null, writes to the fast cache, storage and
 * gallery, deletion, and setters for cache and alternative-image policy.
 */
package drug.vokrug.image.domain

import android.graphics.Bitmap
import android.net.Uri
import drug.vokrug.imageloader.domain.AlternativeImagesPolicy
import drug.vokrug.imageloader.domain.CachePolicy
import drug.vokrug.imageloader.domain.ImageState
import drug.vokrug.imageloader.domain.ImageReference
import drug.vokrug.imageloader.domain.MultipleImagesReference
import drug.vokrug.imageloader.domain.Transformation
import io.reactivex.Flowable

/**
 * Repository interface for getting images
 */
interface IImageRepository {

    /**
     * Being a Flowable, the result can deliver several ImageState values over time for one
     * reference and transformation.
     */
    fun getImage(ref: ImageReference, transformation: Transformation, lowPriority: Boolean): Flowable<ImageState>

    fun getImageUri(ref: ImageReference, transformation: Transformation): Uri?

    fun fastGetImage(ref: ImageReference, transformation: Transformation): Bitmap?

    fun fastGetSplitImage(ref: MultipleImagesReference, transformation: Transformation): Bitmap?

    fun isIdDead(id: Long): Boolean
    fun storeToFastCache(ref: ImageReference, transformation: Transformation, bitmap: Bitmap)
    fun storeSplitImage(ref: MultipleImagesReference, transformation: Transformation, image: Bitmap)
    fun storeImage(ref: ImageReference, bitmap: Bitmap)
    fun storeToGallery(ref: ImageReference)
    fun clearCaches()
    fun deleteImage(ref: ImageReference)

    /**
     * The nullable result means callers must handle the case where no URL is returned.
     */
    fun getImageDownloadUrl(imageRef: ImageReference): String?

    fun setCachePolicy(cachePolicy: CachePolicy)

    fun setAlternativeImagesPolicy(policy: AlternativeImagesPolicy)
}
