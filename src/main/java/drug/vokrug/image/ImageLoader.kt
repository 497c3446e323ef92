/*
 * Turns shape, size, crop and blur parameters into Transformation objects, wraps ids as
 * ImageReference or SplitImageReference keys, and hands both to ImageUseCases. The fast-cache
 * methods answer synchronously with a Bitmap or null. The getImage and getBlurImage methods return
 * streams of (bitmap, fromFastCache) pairs. The URI and split-image methods return a Maybe.
 * Constructing an instance publishes it as IImageLoader.instance, so callers of that static reach
 * whichever ImageLoader was built last.
 */
package drug.vokrug.image

import android.graphics.Bitmap
import android.net.Uri

import drug.vokrug.IOScheduler
import drug.vokrug.IShapeProvider.IShape
import drug.vokrug.annotations.NetworkScope
import drug.vokrug.image.domain.ImageUseCases
import drug.vokrug.imageloader.IImageLoader
import drug.vokrug.imageloader.domain.ImageReference
import drug.vokrug.imageloader.domain.ImageScaleCrop
import drug.vokrug.imageloader.domain.ImageState
import drug.vokrug.imageloader.domain.MultipleImagesReference
import drug.vokrug.imageloader.domain.SplitImageReference
import drug.vokrug.imageloader.domain.Transformation
import drug.vokrug.subscribeWithLogError
import drug.vokrug.uikit.widget.shape.ChatSplitImageStrategyImpl

import io.reactivex.Flowable
import io.reactivex.Maybe

@NetworkScope
class ImageLoader(
        private val imageUseCases: ImageUseCases,
):IImageLoader {
    /**
     * Runs at construction, so a newly created ImageLoader replaces any earlier one in the shared
     * static.
     */
    init {
        IImageLoader.instance = this
    }

    override fun <S : IShape> getImageFromFastCache(type: String, id: Long, nick: String, reqWidth: Int, reqHeight: Int, shape: S, scaleCrop: ImageScaleCrop): Bitmap? {
        // Id 0, or an id the use cases mark as dead, switches to an image derived from nick. For
        // example, id 0 with nick "Ann" calls fastGetTextImage("Ann", ...) and never looks up a
        // stored image.
        val needText = id == 0L || imageUseCases.isIdDead(id)
        val destinationTransformation = Transformation.createSizeShapeTransformation(reqWidth, reqHeight, shape, scaleCrop)
        val image = if (needText) {
            imageUseCases.fastGetTextImage(nick, destinationTransformation)
        } else {
            imageUseCases.fastGetImage(ImageReference(id, type), destinationTransformation)
        }
        return image
    }

    override fun <S : IShape> getImageFromFastCache(type: String, id: Long, shape: S): Bitmap? =
            imageUseCases.fastGetImage(ImageReference(id, type), Transformation.createShapeTransformation(shape))

    override fun <S : IShape> getImage(type: String, id: Long, shape: S): Flowable<Pair<Bitmap, Boolean>> =
            getImage(type, id, Transformation.createShapeTransformation(shape))

    /**
     * Passes the nick and two transformations to the use cases: the requested one honouring the
     * caller's forceScale, and a second one that always has forceScale true. States without a
     * bitmap are dropped, as in the private getImage.
     */
    override fun <S : IShape> getImage(type: String, id: Long, nick: String, reqWidth: Int, reqHeight: Int, shape: S, scaleCrop: ImageScaleCrop, forceScale: Boolean): Flowable<Pair<Bitmap, Boolean>> {
        val imageReference = ImageReference(id, type)
        return imageUseCases.getImage(
                imageReference,
                nick,
                Transformation.createSizeShapeTransformation(reqWidth, reqHeight, shape, scaleCrop, forceScale),
                Transformation.createSizeShapeTransformation(reqWidth, reqHeight, shape, scaleCrop, true),
                false
        )
                .filter { imageState -> imageState.image != null }
                .map { imageState -> Pair(imageState.image!!, imageState.fromFastCache) }
    }

    /**
     * Skips every state until the first one that is COMPLETE. If the stream ends without reaching
     * COMPLETE, the Maybe completes empty. The URI is then looked up with the same reference and
     * transformation, and either half of the pair may be null.
     */
    override fun <S : IShape> getImageWithUri(type: String, id: Long, shape: S): Maybe<Pair<Bitmap?, Uri?>> {
        val transformation =
                Transformation.createShapeTransformation(shape)
        val imageReference = ImageReference(id, type)
        return imageUseCases.getImage(imageReference, transformation, false)
                .filter { imageState -> imageState.state == ImageState.State.COMPLETE }
                .firstElement()
                .map { imageState -> Pair(imageState.image, imageUseCases.getImageUri(imageReference, transformation)) }
    }

    override fun <S : IShape> getSplitImage(type: String, ids: List<Pair<Long, String>>, reqWidth: Int, reqHeight: Int, shape: S, childShape: S, scaleCrop: ImageScaleCrop): Maybe<Pair<Bitmap?, Boolean>> {
        val mainTransformation = Transformation.createSizeShapeTransformation(reqWidth, reqHeight, shape, scaleCrop)
        // The child tiles use the child shape and forced scaling, while the main transformation
        // uses the caller's shape without it.
        val childTransformation = Transformation.createSizeShapeTransformation(reqWidth, reqHeight, childShape, scaleCrop, true)
        val reference = SplitImageReference(
                MultipleImagesReference(ids, type),
                mainTransformation,
                childTransformation,
                ChatSplitImageStrategyImpl()
        )
        // Returns the split state's image, which may be null, paired with whether it came from the
        // fast cache.
        return imageUseCases.getFinalSplitImage(reference)
                .map { splitImageState -> Pair(splitImageState.image, splitImageState.fromFastCache) }
    }

    override fun <S : IShape> getImageFromFastCache(type: String, id: Long, reqWidth: Int, reqHeight: Int, shape: S, scaleCrop: ImageScaleCrop): Bitmap? {
        val transformation = Transformation.createSizeShapeTransformation(reqWidth, reqHeight, shape, scaleCrop)
        return imageUseCases.fastGetImage(ImageReference(id, type), transformation)
    }

    override fun <S : IShape> getImage(type: String, id: Long, reqWidth: Int, reqHeight: Int, shape: S, scaleCrop: ImageScaleCrop, forceScale: Boolean): Flowable<Pair<Bitmap, Boolean>> =
            getImage(type, id, Transformation.createSizeShapeTransformation(reqWidth, reqHeight, shape, scaleCrop, forceScale))

    override fun <S : IShape> getBlurImage(type: String, id: Long, reqWidth: Int, reqHeight: Int, blurRadius: Int, shape: S, scaleCrop: ImageScaleCrop): Flowable<Pair<Bitmap, Boolean>> =
            getImage(type, id, Transformation.createSizeShapeBlurTransformation(reqWidth, reqHeight, blurRadius, shape, scaleCrop))

    override fun <S : IShape> getBlurImage(type: String, id: Long, blurRadius: Int, shape: S): Flowable<Pair<Bitmap, Boolean>> =
            getImage(type, id, Transformation.createShapeBlurTransformation(blurRadius, shape))

    /**
     * Shared path for the shape-only, sized and blurred variants. States without a bitmap are
     * filtered out before the map, and the non-null assertion there relies on that filter.
     * Subscribers therefore only ever receive real bitmaps, each paired with its fast-cache flag.
     */
    private fun getImage(type: String, id: Long, transformation: Transformation): Flowable<Pair<Bitmap, Boolean>> {
        return imageUseCases.getImage(ImageReference(id, type), transformation, false)
                .filter { imageState -> imageState.image != null }
                .map { imageState -> Pair(imageState.image!!, imageState.fromFastCache) }
    }

    override fun <S : IShape> getSplitImageFromFastCache(type: String, ids: List<Pair<Long, String>>, reqWidth: Int, reqHeight: Int, shape: S, childShape: S, scaleCrop: ImageScaleCrop): Bitmap? {
        val mainTransformation = Transformation.createSizeShapeTransformation(reqWidth, reqHeight, shape, scaleCrop)
        // Builds the same kind of split reference as getSplitImage, but calls the child
        // transformation without the forceScale argument.
        val childTransformation = Transformation.createSizeShapeTransformation(reqWidth, reqHeight, childShape, scaleCrop)
        val reference = SplitImageReference(
                MultipleImagesReference(ids, type),
                mainTransformation,
                childTransformation,
                ChatSplitImageStrategyImpl()
        )
        return imageUseCases.fastGetSplitImage(reference)
    }

    /**
     * Suppressed because the Disposable returned by the subscription is deliberately discarded.
     */
    @Suppress("CheckResult")
    override fun <S : IShape> preLoadImage(type: String, id: Long, shape: S) {
        // A load starts only on a fast-cache miss for the shape transformation. The emitted
        // bitmaps are ignored; the subscription exists to run the load on the IO scheduler, with
        // errors only logged.
        if (getImageFromFastCache(type, id, shape) == null) {
            IOScheduler.subscribeOnIO(getImage(type, id, shape))
                    .subscribeWithLogError {}
        }
    }

    /**
     * Returns whatever the use cases give back for the reference, including null.
     */
    override fun getImageDownloadUrl(imageRef: ImageReference): String? = imageUseCases.getImageDownloadUrl(imageRef)
}
