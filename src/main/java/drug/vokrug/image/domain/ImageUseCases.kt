/*
 * Serves image requests by passing loading, caching, storage and deletion to the injected
 * repository, and adds processing on top of it: failed images are replaced by a generated letter
 * image for a nick, bitmaps are blurred, and split images are assembled from several child images.
 * The constructor sets up ImageType and the repository policies before any request is made. Letter
 * images and split images are first looked up in the repository's fast cache. When they are built,
 * they are stored back under the same reference and combined transformation, so later fast lookups
 * find them. Rendering and compositing run after switching to the IO scheduler.
 */
package drug.vokrug.image.domain

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.net.Uri

import drug.vokrug.IOScheduler.Companion.observeOnIO
import drug.vokrug.annotations.NetworkScope
import drug.vokrug.crash.CrashCollector
import drug.vokrug.getColor
import drug.vokrug.image.MultipleTransformation
import drug.vokrug.image.createBlurTransformation
import drug.vokrug.imageloader.domain.IImageUseCases
import drug.vokrug.imageloader.domain.ImageReference
import drug.vokrug.imageloader.domain.ImageState
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.imageloader.domain.SplitImageReference
import drug.vokrug.imageloader.domain.SplitImageState
import drug.vokrug.imageloader.domain.Transformation

import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.MaybeEmitter

import java.util.Locale

@NetworkScope
class ImageUseCases(private val repo: IImageRepository, context: Context) : IImageUseCases {

    /**
     * The policies are built after ImageType.create(context) has run, and they are handed to the
     * repository before any request can go through this instance.
     */
    init {
        ImageType.create(context)
        repo.setCachePolicy(ImageType.createCachePolicy())
        repo.setAlternativeImagesPolicy(ImageType.createAlterPolicy())
    }

    override fun clearCaches() {
        repo.clearCaches()
    }

    override fun getImage(ref: ImageReference, transformation: Transformation, lowPriority: Boolean): Flowable<ImageState> {
        return getImageWithProcessing(ref, transformation, lowPriority)
    }

    /**
     * Only ERROR states are replaced, by a letter image from nick drawn with stubTransformation.
     * Every other state passes through unchanged.
     */
    override fun getImage(ref: ImageReference, nick: String, transformation: Transformation, stubTransformation: Transformation, lowPriority: Boolean): Flowable<ImageState> =
        getImageWithProcessing(ref, transformation, lowPriority)
            .flatMap { imageState -> getImageWithNickFallback(nick, stubTransformation, imageState) }

    /**
     * Intermediate states are skipped. The Maybe yields the bitmap of the first COMPLETE state
     * that has an image, and it completes empty if the stream ends without one.
     */
    override fun getFinalImage(ref: ImageReference, transformation: Transformation, lowPriority: Boolean): Maybe<Bitmap> {
        return getImageWithProcessing(ref, transformation, lowPriority)
            .filter { isFinalImage(it) }
            .map { requireImage(it) }
            .firstElement()
    }

    /**
     * Returns null for null input and always uses radius 70. On any failure the exception is
     * logged and the unblurred input is returned.
     */
    override fun blurImage(bitmap: Bitmap?): Bitmap? {
        if (bitmap == null) {
            return null
        }
        return try {
            Transformation.createBlurTransformation(70).apply(bitmap).first
        } catch (ex: Throwable) {
            CrashCollector.logException(ex)
            bitmap
        }
    }

    /**
     * A failed blur completes the Maybe empty instead of signalling an error, and nothing is
     * logged.
     */
    private fun blurImageMaybeEmit(radius: Int, bitmap: Bitmap, emitter: MaybeEmitter<Bitmap>) {
        try {
            emitter.onSuccess(Transformation.createBlurTransformation(radius).apply(bitmap).first)
        } catch (ex: Throwable) {
            emitter.onComplete()
        }
    }

    override fun blurImageMaybe(bitmap: Bitmap, radius: Int): Maybe<Bitmap> = Maybe.create { emitter ->
        blurImageMaybeEmit(radius, bitmap, emitter)
    }

    override fun storeImage(ref: ImageReference, bitmap: Bitmap) {
        repo.storeImage(ref, bitmap)
    }

    override fun storeOriginalToGallery(ref: ImageReference) {
        repo.storeToGallery(ref)
    }

    override fun isIdDead(id: Long): Boolean {
        return repo.isIdDead(id)
    }

    /**
     * A cached composite short-circuits everything. Otherwise every child id is loaded with its
     * nick fallback, and one SplitImageState is built once all children have finished, then stored
     * for later fast lookups.
     */
    override fun getFinalSplitImage(ref: SplitImageReference): Maybe<SplitImageState> {
        val cachedBitmap = fastGetSplitImage(ref)
        if (cachedBitmap != null) {
            val splitState = SplitImageState(ref, cachedBitmap, true)
            return Maybe.just(splitState)
        }

        // Each child image state is tagged with its position so the latest state per part can be tracked.
        return Flowable
            .merge(ref.ref.ids.mapIndexed { index, (id, nick) ->
                getImage(
                    ImageReference(id, ref.ref.type),
                    nick,
                    ref.childTransformation,
                    ref.childTransformation,
                    false
                ).map { imageState -> imageState to index }
            })
            .scan(emptyList<Pair<ImageState, Int>>(), ::updateSplitStateList)
            .map { stateList -> extractImageStates(stateList) }
            .filter { stateList -> isSplitComplete(stateList, ref) }
            .observeOnIO()
            .map { stateList -> buildSplitImageState(stateList, ref, this) }
            .firstElement()
    }

    private fun getImageWithNickFallback(
        nick: String,
        fallbackTransformation: Transformation,
        imageState: ImageState
    ): Flowable<ImageState> =
        when (imageState.state) {
            // A failed image is replaced by a generated letter image for the nick.
            ImageState.State.ERROR -> getTextImage(nick, fallbackTransformation).map { withBitmap(imageState, it) }.toFlowable()
            else -> Flowable.just(imageState)
        }

    private fun getImageWithProcessing(
        ref: ImageReference,
        transformation: Transformation,
        lowPriority: Boolean
    ): Flowable<ImageState> {
        return repo.getImage(ref, transformation, lowPriority)
    }

    override fun fastGetImage(ref: ImageReference, transformation: Transformation): Bitmap? {
        return repo.fastGetImage(ref, transformation)
    }

    /**
     * Builds the key the same way getTextImage does, so it finds bitmaps that renderTextImage
     * stored.
     */
    override fun fastGetTextImage(text: String, transformation: Transformation): Bitmap? {
        val task = Task(transformation = MultipleTransformation(listOf(transformation), text))
        return repo.fastGetImage(task.ref, task.transformation)
    }

    override fun fastGetSplitImage(ref: SplitImageReference): Bitmap? {
        return repo.fastGetSplitImage(ref.ref, ref.getTransformations())
    }

    /**
     * On a cache miss, rendering moves to the IO scheduler, and renderTextImage puts the result
     * into the fast cache.
     */
    override fun getTextImage(text: String, transformation: Transformation): Maybe<Bitmap> {
        val task = Task(transformation = MultipleTransformation(listOf(transformation), text))
        val cachedBitmap = repo.fastGetImage(task.ref, task.transformation)
        return if (cachedBitmap != null) {
            return Maybe.just(cachedBitmap)
        } else {
            Maybe
                    .just(text to transformation)
                    .observeOnIO()
                    .map { pair -> renderTextImage(pair, task) }
        }
    }

    override fun getImageUri(ref: ImageReference, transformation: Transformation): Uri? {
        return repo.getImageUri(ref, transformation)
    }

    override fun getImageDownloadUrl(imageRef: ImageReference): String? {
        return repo.getImageDownloadUrl(imageRef)
    }

    override fun deleteImage(ref: ImageReference) {
        repo.deleteImage(ref)
    }

    private fun isFinalImage(state: ImageState) = state.state == ImageState.State.COMPLETE && state.image != null
    private fun requireImage(state: ImageState) = state.image!!

    /**
     * Keeps the failed state's ref and transformation but marks it COMPLETE, so split assembly and
     * final-image filters treat the letter image as a real result.
     */
    private fun withBitmap(state: ImageState, bitmap: Bitmap): ImageState {
        return ImageState(state.ref, state.transformation, ImageState.State.COMPLETE, bitmap, true)
    }

    /**
     * Keeps one entry per child index, and a newer state replaces the older one in place. For two
     * ids, arrivals (LOADING,0), (COMPLETE,1), (COMPLETE,0) give [L0], [L0,C1], [C0,C1].
     */
    private fun updateSplitStateList(oldStateList: List<Pair<ImageState, Int>>, newState: Pair<ImageState, Int>): List<Pair<ImageState, Int>> {
        val (state, index) = newState
        val oldStateIndex = oldStateList.indexOfFirst { (_, oldIndex) -> index == oldIndex }

        return oldStateList
                .toMutableList()
                .apply { if (oldStateIndex >= 0) set(oldStateIndex, state to index) else add(state to index) }
    }

    /**
     * Sorting by index puts the images in ids order whatever order they arrived in, because the
     * split strategy receives them by position.
     */
    private fun extractImageStates(stateList: List<Pair<ImageState, Int>>) =
        stateList.sortedBy { it.second }.map(Pair<ImageState, Int>::first)

    /**
     * ERROR counts as finished, so a failed child does not hold up the composite. The size check
     * waits until every id has reported at least once.
     */
    private fun isSplitComplete(stateList: List<ImageState>, ref: SplitImageReference): Boolean {
        return stateList.size == ref.ref.ids.size && stateList.all {
            it.state == ImageState.State.COMPLETE || it.state == ImageState.State.ERROR
        }
    }

    /**
     * Stores the composite under ref.ref and getTransformations(), the same key fastGetSplitImage
     * reads.
     */
    private fun buildSplitImageState(stateList: List<ImageState>, ref: SplitImageReference, imageUseCases: ImageUseCases): SplitImageState {
        val image = ref.splitStrategy.getSplitImage(stateList.map { it.image }, ref.transformation)
        imageUseCases.repo.storeSplitImage(ref.ref, ref.getTransformations(), image)
        return SplitImageState(ref, image)
    }

    /**
     * The output size comes from applying the transformation to a 1x1 blank bitmap. The square is
     * filled with a colour derived from the text, and the uppercased first letter ("?" for empty
     * text) is drawn in white at half the height.
     */
    private fun renderTextImage(pair: Pair<String, Transformation>, task: Task): Bitmap {
        val (text, transformation) = pair

        val blank = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        val square = transformation.apply(blank).first
        val measuredRect = Rect(0, 0, square.width, square.height)

        val canvas = Canvas(square)
        canvas.drawRect(measuredRect, Paint().apply {
            isAntiAlias = true
            color = text.getColor()
        })

        val paint = Paint().apply {
            isAntiAlias = true
            color = Color.WHITE
            typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            textAlign = Paint.Align.CENTER
            isLinearText = true
            textSize = (measuredRect.height() / 2).toFloat()
        }

        val measuredCenterX = measuredRect.centerX()
        // Ascent is negative, so subtracting the average of descent and ascent moves the baseline
        // down to centre the glyph. For example, height 100 with ascent -46 and descent 12 gives
        // 50 + 17 = 67.
        val measuredCenterY = ((measuredRect.centerY() - ((paint.descent() + paint.ascent()) / 2))).toInt()

        val firstLetter = if (text.isNotEmpty()) text[0].toString() else "?"
        canvas.drawText(firstLetter.uppercase(Locale.getDefault()), measuredCenterX.toFloat(), measuredCenterY.toFloat(), paint)

        // The transformation runs a second time on the drawn bitmap, and that result, not the
        // square, is cached and returned.
        val resultImage = transformation.apply(square).first
        repo.storeToFastCache(task.ref, task.transformation, resultImage)

        return resultImage
    }
}
