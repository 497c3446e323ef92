/*
 * Draws one fan's avatar with an optional medal, side decorations and a colored stroke ring. A
 * style sets the sizes and a rating place sets the decoration. The binding is inflated first. Then
 * init reads the XML attributes, applies the style's fixed sizes to the child views, and calls
 * setPlace with the attribute place. setPlace and disableDecor can re-decorate the same view
 * later, and both read the style and stroke width captured in init.
 */
package drug.vokrug.video.presentation.rating

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView

import androidx.annotation.ColorRes
import androidx.annotation.Px
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import drug.vokrug.IShapeProvider
import drug.vokrug.px
import drug.vokrug.uikit.widget.image.ShapeDrawable
import drug.vokrug.uikit.widget.shape.ShapeProvider
import drug.vokrug.video.R
import drug.vokrug.video.databinding.FanItemViewLayoutBinding

class FanRatingView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int? = 0
) : ConstraintLayout(context, attrs, defStyleAttr ?: 0) {

    companion object {
        private const val SMALL_AVATAR_SIZE = 44
        private const val SMALL_AVATAR_BORDER_SIZE = 48
        private const val SMALL_MEDAL_SIZE = 10
        private const val SMALL_DECOR_SIZE = 24
        private const val SMALL_DECOR_TOP_MARGIN = 3

        private const val BIG_AVATAR_SIZE = 74
        private const val BIG_AVATAR_BORDER_SIZE = 80
        private const val BIG_MEDAL_SIZE = 18
        private const val BIG_MEDAL_TOP_MARGIN = 24
        private const val BIG_DECOR_WIDTH = 44
        private const val BIG_DECOR_HEIGHT = 40
        private const val BIG_DECOR_TOP_MARGIN = 5
    }

    /**
     * Rating place from XML, -1 when the attribute is absent; with no attrs at all it stays 0,
     * which setPlace renders as the empty-fan state.
     */
    private var place: Int = 0
    /**
     * Ring thickness in pixels passed to getBackground; it stays 0 unless the strokeWidth
     * attribute sets it.
     */
    private var avatarStrokeWidth: Float = 0f
    private var strokeColor: Int = 0
    private var style: FanViewStyle = FanViewStyle.NORMAL

    /**
     * Declared before init, so it is already inflated and attached to this layout when init
     * resizes its children.
     */
    private val binding: FanItemViewLayoutBinding =
            FanItemViewLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Exposes the avatar ImageView so FanListItemDelegateViewHolder can clear its image on
     * recycle.
     */
    val avatarImage: ImageView
        get() = binding.avatar

    init {
        if (attrs != null) {
            // The TypedArray must be recycled once its values are read, as done below; an unknown
            // styleFanView integer falls back to NORMAL.
            val a = context.obtainStyledAttributes(attrs, R.styleable.FanRatingView)
            place = a.getInteger(R.styleable.FanRatingView_place, -1)
            avatarStrokeWidth = a.getDimension(R.styleable.FanRatingView_strokeWidth, 0f)
            strokeColor = a.getColor(R.styleable.FanRatingView_strokeColor, -1)
            style = a.getInteger(R.styleable.FanRatingView_styleFanView, FanViewStyle.NORMAL.type).toFanViewStyle()
            a.recycle()
        } else {
            avatarStrokeWidth = 0f
            strokeColor = -1
        }
        // NORMAL keeps the sizes from the inflated layout; SMALL and BIG overwrite the avatar,
        // stroke, medal and decor sizes and hide dummyView.
        when (style) {
            FanViewStyle.SMALL -> {
                binding.avatar.layoutParams.apply {
                    height = px(context, SMALL_AVATAR_SIZE)
                    width = px(context, SMALL_AVATAR_SIZE)
                }
                binding.avatarStroke.layoutParams.apply {
                    height = px(context, SMALL_AVATAR_BORDER_SIZE)
                    width = px(context, SMALL_AVATAR_BORDER_SIZE)
                }
                binding.medal.layoutParams.apply {
                    height = px(context, SMALL_MEDAL_SIZE)
                    width = px(context, SMALL_MEDAL_SIZE)
                }
                binding.medalStartDecor.layoutParams.apply {
                    height = px(context, SMALL_DECOR_SIZE)
                    width = px(context, SMALL_DECOR_SIZE)
                    // Smart-casts the receiver to ConstraintLayout.LayoutParams so that topMargin
                    // can be set; the cast throws if the decor's parent supplies another
                    // LayoutParams type.
                    this as LayoutParams
                    topMargin = px(context, SMALL_DECOR_TOP_MARGIN)
                }
                binding.medalEndDecor.layoutParams.apply {
                    height = px(context, SMALL_DECOR_SIZE)
                    width = px(context, SMALL_DECOR_SIZE)
                    this as LayoutParams
                    topMargin = px(context, SMALL_DECOR_TOP_MARGIN)
                }
                binding.dummyView.visibility = GONE
            }
            FanViewStyle.BIG -> {
                binding.avatar.layoutParams.apply {
                    height = px(context, BIG_AVATAR_SIZE)
                    width = px(context, BIG_AVATAR_SIZE)
                }
                binding.avatarStroke.layoutParams.apply {
                    height = px(context, BIG_AVATAR_BORDER_SIZE)
                    width = px(context, BIG_AVATAR_BORDER_SIZE)
                }
                binding.medal.layoutParams.apply {
                    height = px(context, BIG_MEDAL_SIZE)
                    width = px(context, BIG_MEDAL_SIZE)
                    // Only BIG moves the medal down; SMALL keeps the layout's medal margin.
                    this as LayoutParams
                    topMargin = px(context, BIG_MEDAL_TOP_MARGIN)
                }
                binding.medalStartDecor.layoutParams.apply {
                    height = px(context, BIG_DECOR_HEIGHT)
                    width = px(context, BIG_DECOR_WIDTH)
                    this as LayoutParams
                    topMargin = px(context, BIG_DECOR_TOP_MARGIN)
                }
                binding.medalEndDecor.layoutParams.apply {
                    height = px(context, BIG_DECOR_HEIGHT)
                    width = px(context, BIG_DECOR_WIDTH)
                    this as LayoutParams
                    topMargin = px(context, BIG_DECOR_TOP_MARGIN)
                }
                binding.dummyView.visibility = GONE
            }
            else -> Unit
        }
        // Runs after sizing, so the fallback branch's SMALL avatar resize replaces the 44 set
        // above.
        setPlace(place)
    }

    /**
     * Decorates the view for a rating place. 0 shows the empty-fan view, 1 to 3 pick the gold,
     * silver or bronze medal, decor and ring color, and any other value strips all decoration.
     * Places 1 to 3 leave emptyFan visibility and avatar size as earlier calls set them, and the
     * field place is not updated.
     */
    fun setPlace(place: Int) {
        when (place) {
            // no fan at this place
            0 -> {
                binding.emptyFan.visibility = VISIBLE
            }
            1 -> {
                binding.medal.setImageResource(R.drawable.ic_gold_medal)
                binding.medalStartDecor.setImageResource(R.drawable.ic_gold_left_decor)
                binding.medalEndDecor.setImageResource(R.drawable.ic_gold_left_decor)
                // The ring uses the stroke width captured in init and a color resource fixed for
                // each place.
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
            else -> {
                binding.medal.setImageDrawable(null)
                binding.medalStartDecor.setImageDrawable(null)
                binding.medalEndDecor.setImageDrawable(null)
                binding.avatarStroke.background = null
                binding.emptyFan.visibility = GONE
                when (style) {
                    FanViewStyle.SMALL -> {
                        binding.avatar.layoutParams.height = px(context, SMALL_AVATAR_BORDER_SIZE)
                        binding.avatar.layoutParams.width = px(context, SMALL_AVATAR_BORDER_SIZE)
                    }
                    else -> Unit
                }
            }
        }
    }

    /**
     * Performs the same teardown as setPlace's fallback branch, for a view that already carries
     * medal decoration.
     */
    fun disableDecor() {
        binding.medal.setImageDrawable(null)
        binding.medalStartDecor.setImageDrawable(null)
        binding.medalEndDecor.setImageDrawable(null)
        binding.avatarStroke.background = null
        binding.emptyFan.visibility = GONE
        when (style) {
            FanViewStyle.SMALL -> {
                binding.avatar.layoutParams.height = px(context, SMALL_AVATAR_BORDER_SIZE)
                binding.avatar.layoutParams.width = px(context, SMALL_AVATAR_BORDER_SIZE)
            }
            else -> Unit
        }
    }

    private enum class FanViewStyle(val type: Int) {
        NORMAL(0),
        SMALL(1),
        BIG(2)
    }

    /**
     * Linear search over the enum: 2 maps to BIG, while 7 or -1 map to NORMAL.
     */
    private fun Int.toFanViewStyle(): FanViewStyle {
        FanViewStyle.values().forEach {
            if (it.type == this) return it
        }
        return FanViewStyle.NORMAL
    }

    /**
     * In the layout editor, where isInEditMode is true, a plain ColorDrawable fills the ring area
     * with the color. At runtime a circular ShapeDrawable is built from the transparent color, the
     * stroke width and the stroke color.
     */
    private fun getBackground(@Px avatarStrokeWidth: Float, @ColorRes strokeColorResId: Int): Drawable {
        return if (isInEditMode) {
            ColorDrawable(ContextCompat.getColor(context, strokeColorResId))
        } else {
            ShapeDrawable(ShapeProvider.CIRCLE as IShapeProvider.IShape, ContextCompat.getColor(context, R.color.transparent),
                    avatarStrokeWidth, ContextCompat.getColor(context, strokeColorResId))
        }
    }
}
