/*
 * Builds one store card in code: a rounded CardView holding a horizontal row, with an icon on one
 * side and a title-over-subtitle column on the other. initViews must run first because it creates
 * the child views. The setters reach those views through nullable fields and do nothing before
 * that call. StoreItemsAdapter calls initViews and then the setters once for each page.
 */
package drug.vokrug.profile.presentation.my.ui.view.store

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import drug.vokrug.profile.R

@SuppressLint("ViewConstructor")
class StoreItemView(context: Context) : FrameLayout(context) {

    /**
     * Null until initViews runs; every setter uses safe calls on these fields instead of failing.
     */
    private var cardView: CardView? = null
    private var imageView: AppCompatImageView? = null
    private var titleTextView: AppCompatTextView? = null
    private var subtitleTextView: AppCompatTextView? = null

    private fun initImage(container: LinearLayout) {
        imageView = AppCompatImageView(context).apply {
            scaleType = ImageView.ScaleType.CENTER_INSIDE
        }
        val layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT).apply {
            gravity = Gravity.CENTER
            // Weights 1.2 and 0.8 share the weightSum of 2 set in initViews, so changing one
            // usually means adjusting the other.
            weight = 1.2f
        }
        imageView?.layoutParams = layoutParams

        container.addView(imageView!!)
    }

    private fun initTitleAndSubtitle(container: LinearLayout) {
        val linearLayout = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_VERTICAL
        }
        val layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT).apply {
            weight = 0.8f
        }
        linearLayout.layoutParams = layoutParams

        container.addView(linearLayout)

        titleTextView = AppCompatTextView(context).apply {
            setTextColor(Color.WHITE)
            this.setIncludeFontPadding(false)
            this.gravity = Gravity.CENTER
            this.setTypeface(null, Typeface.BOLD)
        }
        titleTextView?.ellipsize = TextUtils.TruncateAt.END

        val valueTextSize = resources.getDimensionPixelSize(
            R.dimen.kama_design_profile_block_store_value_text_size
        ).toFloat()
        titleTextView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, valueTextSize)

        // The title's height is pinned to its text size in pixels and font padding is off, which
        // keeps the number in a tight row; raising the text size dimension raises this height with
        // it.
        val titleLayoutParams = LinearLayout.LayoutParams(MATCH_PARENT, valueTextSize.toInt())
        titleTextView?.layoutParams = titleLayoutParams

        linearLayout.addView(titleTextView!!)

        subtitleTextView = AppCompatTextView(context).apply {
            setTextColor(Color.WHITE)
            // Single-line mode is what lets the END ellipsize take effect, so a long subtitle is
            // cut with an ellipsis instead of wrapping.
            this.setSingleLine()
            this.setIncludeFontPadding(false)
        }
        subtitleTextView?.ellipsize = TextUtils.TruncateAt.END
        subtitleTextView?.gravity = Gravity.CENTER

        subtitleTextView?.apply {
            this.ellipsize = TextUtils.TruncateAt.END
            this.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                resources.getDimensionPixelSize(R.dimen.kama_design_profile_block_store_subtitle_text_size).toFloat()
            )
        }

        val subTitleLayoutParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        subtitleTextView?.layoutParams = subTitleLayoutParams

        linearLayout.addView(subtitleTextView!!)
    }

    /**
     * Call once before any setter; a second call would add another CardView over the first.
     */
    fun initViews() {
        cardView = CardView(context).apply {
            this.cardElevation = 5f
        }
        cardView?.radius =
            resources.getDimensionPixelSize(R.dimen.kd_profile_block_store_item_corner_radius).toFloat()

        val layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
        cardView?.layoutParams = layoutParams
        addView(cardView!!)

        val constraintLayout = LinearLayout(context).apply {
            // constraintLayout is a plain LinearLayout with the default horizontal orientation;
            // weightSum 2 is the total that the image and text weights share.
            weightSum = 2f
        }
        constraintLayout.layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
        cardView?.addView(constraintLayout)

        initImage(constraintLayout)
        initTitleAndSubtitle(constraintLayout)
    }

    /**
     * Takes a drawable resource id, not a Drawable.
     */
    fun setIcon(icon: Int) {
        imageView?.setImageResource(icon)
    }

    /**
     * Expects a color resource id and resolves it through the context, unlike setTextColor, which
     * takes a color int directly.
     */
    fun setItemBackgroundColor(color: Int) {
        cardView?.setCardBackgroundColor(ContextCompat.getColor(context, color))
    }

    fun setSubtitle(subtitile: CharSequence) {
        subtitleTextView?.text = subtitile
    }

    fun setTextColor(color: Int) {
        // Overrides the white set in initViews for both lines; the adapter passes black for
        // enabled-VIP cards and white for all others.
        subtitleTextView?.setTextColor(color)
        titleTextView?.setTextColor(color)
    }

    fun setTitle(title: CharSequence) {
        titleTextView?.text = title
    }



}
