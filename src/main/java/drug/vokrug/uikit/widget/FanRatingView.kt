/*
 * Shows a fan avatar with a ranking medal, side decorations and a colored ring, or an empty slot,
 * depending on a place number. The constructor reads the place, stroke width and size style from
 * XML attributes, resizes the child views for the SMALL or BIG style, and then calls setPlace to
 * draw the initial state. setPlace and disableDecor both depend on the style chosen at
 * construction, because in SMALL style they grow or shrink the avatar to fill the ring area when
 * there is no decoration.
 */
package drug.vokrug.uikit.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import drug.vokrug.px
import drug.vokrug.uikit.R
import drug.vokrug.uikit.databinding.FanItemViewLayoutBinding
import drug.vokrug.uikit.widget.image.ShapeDrawable
import drug.vokrug.uikit.widget.shape.ShapeProvider

@StabilityInferred(parameters = 0)
class FanRatingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int? = 0
) : ConstraintLayout(context, attrs, defStyleAttr ?: 0) {

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this view right
     * away and the init block below can resize them.
     */
    private val binding = FanItemViewLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Stays 0 when no attributes are given, so setPlace(0) shows the empty slot; with attributes
     * but no place value it becomes -1 and setPlace clears all decoration.
     */
    private var place = 0
    /**
     * Ring width in pixels as returned by getDimension; 0 when not set in XML.
     */
    private var avatarStrokeWidth = 0f
    private var strokeColor = -1
    /**
     * Fixed at construction; later calls read it to decide whether the avatar size must change.
     */
    private var style: FanViewStyle = FanViewStyle.NORMAL

    init {
        attrs?.let {
            // The TypedArray must be recycled after reading, and no attribute can be read from it
            // after recycle().
            context.obtainStyledAttributes(it, R.styleable.FanRatingView).apply {
                place = getInteger(R.styleable.FanRatingView_place, -1)
                avatarStrokeWidth = getDimension(R.styleable.FanRatingView_strokeWidth, 0f)
                strokeColor = getColor(R.styleable.FanRatingView_strokeColor, Color.WHITE)
                // The raw integer is mapped to a style, so an unknown value falls back to NORMAL.
                style = toFanViewStyle(
                    getInteger(R.styleable.FanRatingView_styleFanView, 0)
                )
                recycle()
            }
        }

        // Layout params are changed in place during construction, before the first layout pass.
        // NORMAL keeps the sizes set in the inflated layout.
        when (style) {
            FanViewStyle.NORMAL -> Unit
            FanViewStyle.SMALL -> {
                // Every size below goes through px. The ring is 4 larger than the avatar (48
                // against 44), so the ring shows 2 on each side.
                binding.avatar.layoutParams.apply {
                    width = context.px(SMALL_AVATAR_SIZE)
                    height = context.px(SMALL_AVATAR_SIZE)
                }
                binding.avatarStroke.layoutParams.apply {
                    width = context.px(SMALL_AVATAR_BORDER_SIZE)
                    height = context.px(SMALL_AVATAR_BORDER_SIZE)
                }
                binding.medal.layoutParams.apply {
                    width = context.px(SMALL_MEDAL_SIZE)
                    height = context.px(SMALL_MEDAL_SIZE)
                }
                binding.medalStartDecor.layoutParams.apply {
                    width = context.px(SMALL_DECOR_SIZE)
                    height = context.px(SMALL_DECOR_SIZE)
                    (this as LayoutParams).topMargin = context.px(SMALL_DECOR_TOP_MARGIN)
                }
                binding.medalEndDecor.layoutParams.apply {
                    width = context.px(SMALL_DECOR_SIZE)
                    height = context.px(SMALL_DECOR_SIZE)
                    (this as LayoutParams).topMargin = context.px(SMALL_DECOR_TOP_MARGIN)
                }
                binding.dummyView.visibility = View.GONE
                // The empty slot takes the ring's size so it covers the same area as a decorated
                // avatar.
                binding.emptyFan.layoutParams.apply {
                    width = context.px(SMALL_AVATAR_BORDER_SIZE)
                    height = context.px(SMALL_AVATAR_BORDER_SIZE)
                }
            }
            FanViewStyle.BIG -> {
                // The ring is 80 and the avatar 74 in BIG style, which leaves 3 on each side for
                // the stroke.
                binding.avatar.layoutParams.apply {
                    width = context.px(BIG_AVATAR_SIZE)
                    height = context.px(BIG_AVATAR_SIZE)
                }
                binding.avatarStroke.layoutParams.apply {
                    width = context.px(BIG_AVATAR_BORDER_SIZE)
                    height = context.px(BIG_AVATAR_BORDER_SIZE)
                }
                binding.medal.layoutParams.apply {
                    width = context.px(BIG_MEDAL_SIZE)
                    height = context.px(BIG_MEDAL_SIZE)
                    (this as LayoutParams).topMargin = context.px(BIG_MEDAL_TOP_MARGIN)
                }
                binding.medalStartDecor.layoutParams.apply {
                    height = context.px(BIG_DECOR_HEIGHT)
                    width = context.px(BIG_DECOR_WIDTH)
                    (this as LayoutParams).topMargin = context.px(BIG_DECOR_TOP_MARGIN)
                }
                binding.medalEndDecor.layoutParams.apply {
                    height = context.px(BIG_DECOR_HEIGHT)
                    width = context.px(BIG_DECOR_WIDTH)
                    (this as LayoutParams).topMargin = context.px(BIG_DECOR_TOP_MARGIN)
                }
                binding.dummyView.visibility = View.GONE
                binding.emptyFan.layoutParams.apply {
                    width = context.px(BIG_AVATAR_BORDER_SIZE)
                    height = context.px(BIG_AVATAR_BORDER_SIZE)
                }
            }
        }
        // Runs after the resizing, so the SMALL avatar adjustments in setPlace work from the sizes
        // set above.
        setPlace(place)
    }

    private fun toFanViewStyle(value: Int): FanViewStyle {
        // Picks the first entry whose value matches; NORMAL is the default for anything else.
        return FanViewStyle.values().firstOrNull { it.value == value } ?: FanViewStyle.NORMAL
    }

    /**
     * Does the same as setPlace with an out-of-range place: it removes the medal, decorations,
     * ring and empty slot. In SMALL style the avatar grows from 44 to 48 so it fills the space the
     * ring used.
     */
    fun disableDecor() {
        binding.medal.setImageDrawable(null)
        binding.medalStartDecor.setImageDrawable(null)
        binding.medalEndDecor.setImageDrawable(null)
        binding.avatarStroke.background = null
        binding.emptyFan.visibility = View.GONE
        if (style == FanViewStyle.SMALL) {
            binding.avatar.layoutParams.height = context.px(SMALL_AVATAR_BORDER_SIZE)
            binding.avatar.layoutParams.width = context.px(SMALL_AVATAR_BORDER_SIZE)
        }
    }

    /**
     * Gives callers the avatar ImageView so they can load an image into it.
     */
    fun getAvatarImage(): ImageView {
        return binding.avatar
    }

    // 0 shows the empty slot, 1..3 show the medal decoration, anything else clears it
    fun setPlace(place: Int) {
        // Runs before the when: a ranked place hides the empty slot and, in SMALL style, shrinks
        // the avatar back to 44. This undoes the 48 size set by disableDecor or a cleared place.
        if (place in 1..3) {
            binding.emptyFan.visibility = View.GONE
            if (style == FanViewStyle.SMALL) {
                binding.avatar.layoutParams.height = context.px(SMALL_AVATAR_SIZE)
                binding.avatar.layoutParams.width = context.px(SMALL_AVATAR_SIZE)
            }
        }
        when (place) {
            1 -> {
                binding.medal.setImageResource(R.drawable.ic_gold_medal)
                binding.medalStartDecor.setImageResource(R.drawable.ic_gold_left_decor)
                binding.medalEndDecor.setImageResource(R.drawable.ic_gold_left_decor)
                // The ring color is a color resource id, which getBackground resolves.
                binding.avatarStroke.background = getBackground(avatarStrokeWidth, R.color.dgvg_main_orange)
            }
            2 -> {
                binding.medal.setImageResource(R.drawable.ic_silver_medal)
                binding.medalStartDecor.setImageResource(R.drawable.ic_silver_left_decor)
                binding.medalEndDecor.setImageResource(R.drawable.ic_silver_left_decor)
                binding.avatarStroke.background = getBackground(avatarStrokeWidth, R.color.accent_silver)
            }
            3 -> {
                binding.medal.setImageResource(R.drawable.ic_bronze_medal)
                binding.medalStartDecor.setImageResource(R.drawable.ic_bronze_left_decor)
                binding.medalEndDecor.setImageResource(R.drawable.ic_bronze_left_decor)
                binding.avatarStroke.background = getBackground(avatarStrokeWidth, R.color.accent_bronze)
            }
            0 -> {
                binding.emptyFan.visibility = View.VISIBLE
            }
            else -> {
                binding.medal.setImageDrawable(null)
                binding.medalStartDecor.setImageDrawable(null)
                binding.medalEndDecor.setImageDrawable(null)
                binding.avatarStroke.background = null
                binding.emptyFan.visibility = View.GONE
                if (style == FanViewStyle.SMALL) {
                    binding.avatar.layoutParams.height = context.px(SMALL_AVATAR_BORDER_SIZE)
                    binding.avatar.layoutParams.width = context.px(SMALL_AVATAR_BORDER_SIZE)
                }
            }
        }
    }

    /**
     * In the layout editor a flat ColorDrawable replaces the circle. At runtime the ring is built
     * from ShapeProvider.CIRCLE, a transparent color, the given width and the resolved stroke
     * color.
     */
    private fun getBackground(strokeWidth: Float, strokeColor: Int): Drawable {
        return if (isInEditMode) {
            ColorDrawable(ContextCompat.getColor(context, strokeColor))
        } else {
            ShapeDrawable(
                ShapeProvider.CIRCLE,
                ContextCompat.getColor(context, R.color.transparent),
                strokeWidth,
                ContextCompat.getColor(context, strokeColor)
            )
        }
    }

    companion object {
        /**
         * SMALL style sizes, passed through px before they are applied.
         */
        private const val SMALL_AVATAR_SIZE = 44
        private const val SMALL_AVATAR_BORDER_SIZE = 48
        private const val SMALL_DECOR_SIZE = 24
        private const val SMALL_DECOR_TOP_MARGIN = 3
        private const val SMALL_MEDAL_SIZE = 10


        /**
         * BIG style sizes; the decor is not square here (44 wide, 40 high), unlike SMALL.
         */
        private const val BIG_AVATAR_SIZE = 74
        private const val BIG_AVATAR_BORDER_SIZE = 80
        private const val BIG_DECOR_WIDTH = 44
        private const val BIG_DECOR_HEIGHT = 40
        private const val BIG_DECOR_TOP_MARGIN = 5
        private const val BIG_MEDAL_SIZE = 18
        private const val BIG_MEDAL_TOP_MARGIN = 24
    }
}
