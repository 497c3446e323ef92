/*
 * Shows a row of sticker suggestions that slides up from below while text is typed and slides back
 * down when the text empties, a hint or hide button is tapped, or the anchor view grows taller.
 * setStickers feeds the row: it merges new stickers into possibleStickers, adds one image view per
 * new sticker through addStickerHint, then calls show. hide and show share shouldHide,
 * hideAnimationIsRunning and forceHide, so animations that overlap or cancel each other still
 * leave the view in a consistent state. Sticker and settings clicks go out through
 * getStickerHintsViewEvent, and setAnchor must be called before onGlobalLayout can react to the
 * anchor's height.
 */
package drug.vokrug.stickers.presentation

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.sticker.Sticker
import drug.vokrug.stats.Statistics
import drug.vokrug.stickers.R
import drug.vokrug.uikit.widget.image.showServerImage
import drug.vokrug.uikit.widget.shape.ShapeProvider
import io.reactivex.processors.PublishProcessor
import io.reactivex.Flowable

class StickerHintsView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs), ViewTreeObserver.OnGlobalLayoutListener {

    companion object {
        private const val ANIMATION_DURATION = 200L
        const val HINT_ACTION_PREFIX = "sticker-hint-action."
        private const val HINT_DELAY_ON_INPUT_FINISHED = 2000L
        const val MAX_STICKERS_COUNT = 4
    }

    private val possibleStickers = ArrayList<Sticker>()
    private var hideButtonsLayout: View? = null
    private var hideButton: View? = null
    private var settingsButton: View? = null

    /**
     * True while the view is hidden or sliding down. It starts true, so hide does nothing before
     * the first show, and finish only sets GONE if no show has cleared it in the meantime.
     */
    private var shouldHide = true
    private var hideAnimationIsRunning: Boolean = false
    /**
     * Set by hides the user triggers. While it is true, setStickers adds nothing until an empty
     * text resets it.
     */
    private var forceHide = false
    private var anchorHeight: Int = 0
    private var anchor: View? = null

    enum class Event {
        ON_SETTING_CLICK, ON_STICKER_CLICK
    }

    /**
     * Subscribers get only events emitted after they subscribe. Sticker clicks carry the sticker
     * id and settings clicks carry null.
     */
    private val eventProcessor: PublishProcessor<Pair<Event, Long?>> = PublishProcessor.create()

    fun getStickerHintsViewEvent(): Flowable<Pair<Event, Long?>> =
            eventProcessor


    override fun onFinishInflate() {
        super.onFinishInflate()
        hideButtonsLayout = findViewById(R.id.hide_buttons_panel)
        hideButton = findViewById(R.id.hide_button)
        // A manual hide sets forceHide, so the row stays hidden for the rest of the current text.
        hideButton!!.setOnClickListener { Statistics.trackAction("system.action", "$HINT_ACTION_PREFIX${"hide"}"); hide(false, true) }
        settingsButton = findViewById(R.id.settings_button)
        settingsButton!!.setOnClickListener {
            eventProcessor.onNext(Event.ON_SETTING_CLICK to null)
        }
    }

    fun setAnchor(anchor: View?) {
        this.anchor = anchor
        anchor?.let { anchor ->
            anchor.getViewTreeObserver()?.let { generalObserver ->
                generalObserver.addOnGlobalLayoutListener(this)
            }
        }
    }

    fun setStickers(stickersPair : Pair<List<Sticker>, String>) {
        val stickers = stickersPair.first
        val text = stickersPair.second
        if (text.isEmpty()) {
            // Empty text means input has ended. The row hides after a 2000 ms delay, and hints are
            // allowed again for the next text.
            hide(true, false)
            forceHide = false
        } else {
            // A hidden row starts a fresh set, so stickers from an earlier text are not merged in.
            if (visibility != View.VISIBLE) {
                possibleStickers.clear()
            }
            if (visibility != View.VISIBLE && stickerViewsCount > 0) {
                removeViews(0, stickerViewsCount)
            }
            if (forceHide) {
                return
            }
            val anyPossibleAvailable = !possibleStickers.isEmpty()
            stickers.forEach { sticker ->
                if (!possibleStickers.contains(sticker)) {
                    possibleStickers.add(sticker)
                    addStickerHint(sticker)
                }
            }
            // Tracked once per set, only when the list goes from empty to non-empty.
            if (!anyPossibleAvailable && !possibleStickers.isEmpty()) {
                // at least one sticker was shown
                Statistics.trackAction("system.action", "${HINT_ACTION_PREFIX}show")
            }
            if (possibleStickers.size > 0 && stickers.isNotEmpty()) {
                show()
            }
        }

    }

    private fun addStickerHint(sticker: Sticker) {
        val av = LayoutInflater.from(context).inflate(R.layout.sticker_hint_item, null) as ImageView
        av.showServerImage(ImageType.STICKER.getChoiceRef(sticker.id), ShapeProvider.ORIGINAL, 0)
        // Estimated row width with this sticker added: (existing stickers + 1) item widths plus
        // the button panel.
        val width = stickerViewsCount * av.width + hideButtonsLayout!!.width + av.width
        val parent = parent as ViewGroup?
        val exceedWidthLimit: Boolean
        if (parent != null) {
            // Evict a sticker when the row would overflow the parent with at least one sticker
            // shown, or when MAX_STICKERS_COUNT is reached. For example, with 4 stickers a fifth
            // removes the one at index 3, the oldest, so 4 remain.
            exceedWidthLimit = width > parent.width && stickerViewsCount > 0 || stickerViewsCount >= MAX_STICKERS_COUNT
        } else {
            exceedWidthLimit = stickerViewsCount >= MAX_STICKERS_COUNT
        }
        if (exceedWidthLimit) {
            getChildAt(stickerViewsCount - 1)?.let {
                removeView(it)
            }
        }
        // The newest sticker goes first, which keeps the button panel as the last child.
        addView(av, 0)
        av.setOnClickListener {
            eventProcessor.onNext(Event.ON_STICKER_CLICK to sticker.id)
            hide(false, true)
        }
    }

    /**
     * Counts children minus the trailing panel, which addStickerHint never moves or removes.
     */
    private val stickerViewsCount: Int
        get() = childCount - 1

    /**
     * @param animationDelay - нужно ли отложить анимацию.
     * @param forceHide      - если true, то при последующем поступлении данных паблика - они показаны
     * не будут, то есть view так и останется скрытым.
     */
    private fun hide(animationDelay: Boolean, forceHide: Boolean) {
        // If the view is already hidden or hiding, the first call's delay and forceHide stay in
        // effect.
        if (shouldHide) return

        this.forceHide = forceHide
        shouldHide = true
        animate()
                .translationY(height.toFloat())
                .setInterpolator(AccelerateInterpolator())
                .setDuration(ANIMATION_DURATION)
                .setStartDelay(if (animationDelay) HINT_DELAY_ON_INPUT_FINISHED else 0)
                .setListener(object : Animator.AnimatorListener {
                    private fun finish() {
                        this@StickerHintsView.hideAnimationIsRunning = false
                        if (shouldHide) {
                            visibility = View.GONE
                        }
                    }

                    override fun onAnimationStart(animator: Animator) {
                        this@StickerHintsView.hideAnimationIsRunning = true
                    }

                    override fun onAnimationEnd(animator: Animator) = finish()

                    override fun onAnimationCancel(animator: Animator) = finish()

                    override fun onAnimationRepeat(animation: Animator) {}
                })
    }

    private fun show() {
        val wasShouldHide = shouldHide
        shouldHide = false

        // Read before the cancel below, which resets it through finish, so an interrupted
        // slide-down restarts the slide-up from the bottom.
        val wasHideAnimation = hideAnimationIsRunning

        // Cancelling a hide fires onAnimationCancel. Because shouldHide is already false, the view
        // is not set to GONE.
        if (visibility == View.VISIBLE && wasShouldHide) {
            animate().cancel()
        }

        if (visibility != View.VISIBLE || wasHideAnimation) {
            visibility = View.VISIBLE
            translationY = height.toFloat()
            animate()
                    .translationY(0f)
                    .setStartDelay(0)
                    .setInterpolator(DecelerateInterpolator())
                    .setListener(null)
                    .setDuration(ANIMATION_DURATION)
        }
    }

    override fun onGlobalLayout() {
        if (anchor == null) {
            anchorHeight = 0
            return
        }
        // Only an increase over the previous layout's height hides the row, for example the anchor
        // growing from 300 to 500 px. The first layout only records the height.
        if (anchorHeight > 0) {
            if (anchorHeight < anchor!!.height) {
                hide(false, false)
            }
        }
        anchorHeight = anchor!!.height
    }

}
