/*
 * Like button without a count. The init block inflates its own layout into this view and sets a
 * ripple background. onFinishInflate then caches the icon and the two tint colors. setLikes swaps
 * between a filled pink icon and an outlined tertiary icon, setEnabled dims the icon and passes
 * the state to every child, and animateLike bounces the icon. Because icon is lateinit and is
 * assigned only in onFinishInflate, calling these methods before that point throws.
 */
package drug.vokrug.uikit.hacks

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.annotation.ColorInt

import drug.vokrug.uikit.AnimationUtils
import drug.vokrug.uikit.R

class DgvgLikeWithoutCounter(context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    @ColorInt
    private var likeHighlightColor: Int = 0
    @ColorInt
    private var likeDefaultColor: Int = 0
    private lateinit var icon: ImageView

    init {
        inflate(this.context, R.layout.dgvg_like_without_counter, this)
        setBackgroundResource(R.drawable.ripple_dark_bg)
    }

    fun animateLike() {
        AnimationUtils.bounce(icon, 0.2f, 500L)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        icon = findViewById(R.id.icon)
        likeHighlightColor = context.resources.getColor(R.color.tints_pink)
        likeDefaultColor = context.resources.getColor(R.color.labels_tertiary)
    }


    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Dimming to 0.3 alpha is the only visual cue for the disabled state.
        icon.alpha = when {
            enabled -> 1f
            else -> 0.3f
        }
        // Children are updated as well, because LinearLayout does not pass the enabled state down
        // by itself.
        for (i in 0 until childCount) {
            getChildAt(i).isEnabled = enabled
        }
    }

    fun setLikes(like: Boolean) {
        when {
            like -> {
                icon.setImageResource(R.drawable.ic_like_smooth_fill)
                icon.imageTintList = ColorStateList.valueOf(likeHighlightColor)
            }
            else -> {
                icon.setImageResource(R.drawable.ic_like_smooth_stroke)
                icon.imageTintList = ColorStateList.valueOf(likeDefaultColor)
            }
        }
    }
}
