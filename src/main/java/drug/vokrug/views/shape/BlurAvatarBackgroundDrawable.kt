/*
 * Draws the loaded avatar behind a semi-transparent black overlay and blurs it before display.
 * When the parent AvaDrawable delivers a bitmap, the current strategy blurs it on the computation
 * scheduler. It then hands the result back to the parent on the main thread, either directly or
 * after first showing the sharp image and then fading. setReplaceType swaps the strategy; init
 * selects the fade strategy.
 */
package drug.vokrug.views.shape

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import androidx.core.content.ContextCompat

import drug.vokrug.R
import drug.vokrug.crash.CrashCollector
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.uikit.Blurer

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class BlurAvatarBackgroundDrawable(ctx: Context)
    : AvaDrawable(ctx, ImageType.AVATAR.getMiddleSizeRef(0L).type) {

    companion object {
        private const val ANIM_DURATION = 2000.0f
        private const val BLUR_RADIUS = 15
        /**
         * Paint alpha runs 0 to 255, so 85 makes the overlay about one third opaque.
         */
        private const val DEFAULT_OPACITY = 85
    }

    enum class ContentDrawableReplaceType {
        NO_ANIMATION, FADE_ANIMATION
    }

    /**
     * The fade lambda reads this when the blur finishes, so a change made while a blur is running
     * still applies.
     */
    var blurAnimDuration = ANIM_DURATION

    private var paint: Paint = Paint()
    private var avatarVisible: Boolean = true
    private var createContentDrawableStrategy: (Bitmap, Boolean) -> Disposable

    init {
        paint.color = ContextCompat.getColor(ctx, R.color.black)
        paint.alpha = DEFAULT_OPACITY
        createContentDrawableStrategy = ContentDrawableStrategyFactory().getFadeAnimationStrategy()
    }

    /**
     * Expects Paint's 0 to 255 alpha range.
     */
    fun setPaintAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    fun setAvatarVisibility(visible: Boolean) {
        this.avatarVisible = visible
    }

    /**
     * Only bitmaps delivered after this call use the new strategy.
     */
    fun setReplaceType(type: ContentDrawableReplaceType) {
        when(type) {
            BlurAvatarBackgroundDrawable.ContentDrawableReplaceType.NO_ANIMATION -> {
                createContentDrawableStrategy = ContentDrawableStrategyFactory().getNoAnimationStrategy()
            }
            BlurAvatarBackgroundDrawable.ContentDrawableReplaceType.FADE_ANIMATION -> {
                createContentDrawableStrategy = ContentDrawableStrategyFactory().getFadeAnimationStrategy()
            }
        }
    }

    /**
     * The overlay is drawn over the full bounds even when the avatar is hidden, leaving a plain
     * tinted rectangle.
     */
    override fun draw(canvas: Canvas) {
        if (avatarVisible) {
            super.draw(canvas)
        }
        canvas.drawRect(bounds, paint)
    }

    override fun createContentDrawable(bitmap: Bitmap, fromCache: Boolean) {
        createContentDrawableStrategy.invoke(bitmap, fromCache)
    }

    /**
     * Inner class so its lambdas can reach the outer drawable's superclass through
     * super@BlurAvatarBackgroundDrawable.
     */
    inner class ContentDrawableStrategyFactory {

        /**
         * Nothing new is shown until the blur completes; if blurring fails, the error is only
         * logged and no bitmap is handed on.
         */
        fun getNoAnimationStrategy(): (Bitmap, Boolean) -> Disposable =
                { bitmap: Bitmap, fromCache: Boolean ->
                    Single.just(bitmap)
                            .map({ Blurer.fastblur(bitmap, BLUR_RADIUS) })
                            .subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe({ bitmap ->
                                super@BlurAvatarBackgroundDrawable.createContentDrawable(bitmap, fromCache)
                            }, { CrashCollector.logException(it) })
                }

        // Shows the sharp bitmap first, then fades over to its blurred copy
        fun getFadeAnimationStrategy(): (Bitmap, Boolean) -> Disposable =
                { bitmap, fromCache ->
                    super@BlurAvatarBackgroundDrawable.createContentDrawable(bitmap, fromCache)
                    Single.fromCallable { Blurer.fastblur(bitmap, BLUR_RADIUS) }
                            .subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe({
                                // Passes both the blurred and the original bitmap with the current
                                // duration; on a blur error, the sharp image stays.
                                super@BlurAvatarBackgroundDrawable.createContentDrawable(it, bitmap, blurAnimDuration)
                            }, { CrashCollector.logException(it) })
                }
    }
}
