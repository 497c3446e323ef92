/*
 * Builds its whole view tree in code: a title text above a horizontal scroll view that holds one
 * row of square present images. setTitle() fills the title. setPresents() rebuilds the row from
 * scratch for each call. A tap on an image calls whatever listener is set at the moment of the
 * tap, with the present that image was made for.
 */
package drug.vokrug.profile.presentation.my.ui.view.gifts

import android.content.Context
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.objects.business.PresentInfo
import drug.vokrug.profile.R
import drug.vokrug.uikit.widget.image.showServerImage
import drug.vokrug.uikit.widget.shape.ShapeProvider

/**
 * The profile block of the user's presents: a title over one scrollable row of present images, in
 * the order of the set given. A tap on a present goes to the click listener.
 */
class PresentsView(context: Context) : LinearLayout(context) {

    interface PresentClickListener {
        fun onPresentClicked(present: PresentInfo)
    }

    /**
     * Both children are created once and reused across calls.
     */
    private val titleView = AppCompatTextView(context)
    private val presentsRow = LinearLayout(context)
    /**
     * Null until setOnPresentClickListener() is called; taps before that do nothing.
     */
    private var presentClickListener: PresentClickListener? = null

    init {
        orientation = VERTICAL
        titleView.setTextColor(ContextCompat.getColor(context, R.color.kama_design_profile_block_title))
        // getDimensionPixelSize already yields pixels, so the size is set in PX units to avoid
        // scaling it a second time.
        titleView.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            resources.getDimensionPixelSize(R.dimen.kama_design_profile_item_title_text_size).toFloat()
        )
        val titleParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        titleParams.topMargin = resources.getDimensionPixelOffset(R.dimen.kama_design_profile_block_present_margin_top)
        titleView.layoutParams = titleParams
        addView(titleView)

        presentsRow.orientation = HORIZONTAL
        val scroll = HorizontalScrollView(context)
        scroll.isHorizontalScrollBarEnabled = false
        // The row sits inside the scroll view, so presents wider than the view scroll instead of
        // being clipped.
        scroll.addView(presentsRow)
        addView(scroll, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    fun setTitle(title: String) {
        titleView.text = title
    }

    fun setPresents(presents: Collection<PresentInfo>) {
        // Clears the previous images so repeated calls replace the row instead of appending to it.
        presentsRow.removeAllViews()
        val size = resources.getDimensionPixelSize(R.dimen.kama_design_profile_present_size)
        val margin = resources.getDimensionPixelOffset(R.dimen.kama_design_profile_block_present_margin_top)
        for (present in presents) {
            val image = ImageView(context)
            val params = LayoutParams(size, size)
            // Each image gets the same margin on the right, top and bottom. With size 48 px and
            // margin 8 px, each present takes 56 px of row width and the row is 64 px tall.
            params.rightMargin = margin
            params.topMargin = margin
            params.bottomMargin = margin
            image.layoutParams = params
            // The listener is read at tap time, so a listener set after setPresents() still
            // receives taps. The lambda captures this loop's present.
            image.setOnClickListener { presentClickListener?.onPresentClicked(present) }
            presentsRow.addView(image)
            image.showServerImage(ImageType.GIFT.getSmallRef(present.presentId), ShapeProvider.ORIGINAL)
        }
    }

    /**
     * Replaces any earlier listener; only one is kept.
     */
    fun setOnPresentClickListener(listener: PresentClickListener) {
        presentClickListener = listener
    }
}
