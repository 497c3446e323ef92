/*
 * Lays out one row of the about block: a square image centered vertically on the left, a one-line
 * title to its right and a one-line subtitle under the title. The constructor creates and adds the
 * three children, and setIcon, setTitle and setSubtitle then change only their content. Positions
 * come from RelativeLayout rules that refer to the ids in the companion, so those ids must stay
 * distinct.
 */
package drug.vokrug.profile.presentation.my.ui.view.about

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import drug.vokrug.applyRippleBackground
import drug.vokrug.profile.R

class AboutItemView(context: Context) : RelativeLayout(context) {

    /**
     * These are declared above the init block, so their null initializers run first and the init
     * helpers then assign the views. Moving them below init would reset the created views to null.
     */
    private var imageView: ImageView? = null
    private var titleView: AppCompatTextView? = null
    private var subtitleView: AppCompatTextView? = null

    /**
     * Null paints the image view's background gray instead of loading an image. A non-null value
     * is loaded as a drawable resource id.
     */
    fun setIcon(icon: Int?) {
        if (icon == null) {
            imageView?.setBackgroundColor(Color.GRAY)
        } else {
            imageView?.setImageResource(icon)
        }
    }

    fun setTitle(text: String) {
        titleView?.text = text
    }

    fun setSubtitle(text: String) {
        subtitleView?.text = text
    }

    init {
        // CENTER_VERTICAL gravity centers the children as a group when the row is taller than they
        // are.
        gravity = Gravity.CENTER_VERTICAL

        initImage()
        initTitle()
        initSubtitle()
        applyRippleBackground(this)
    }

    private fun initImage() {
        imageView = ImageView(context)
        imageView?.id = ID_IMAGE
        // One dimension serves as both width and height, so the image is square.
        val dimen = resources.getDimensionPixelSize(R.dimen.kd_profile_about_block_item_image_size)
        val params = RelativeLayout.LayoutParams(dimen, dimen)
        params.addRule(CENTER_VERTICAL)
        imageView?.layoutParams = params
        addView(imageView)
    }

    private fun initSubtitle() {
        subtitleView = AppCompatTextView(context)
        subtitleView?.id = ID_SUBTITLE
        subtitleView?.setTextColor(ContextCompat.getColor(context, R.color.kama_design_profile_block_title))
        subtitleView?.setTextSize(TypedValue.COMPLEX_UNIT_PX,
            resources.getDimensionPixelSize(R.dimen.kd_profile_about_block_item_subtitle_text_size).toFloat())
        // setSingleLine keeps the subtitle on one line, so a long value does not make the row
        // taller.
        subtitleView?.setSingleLine()
        val subtitleParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        subtitleParams.addRule(RIGHT_OF, ID_IMAGE)
        // BELOW the title plus RIGHT_OF the image puts the subtitle in the title's column, and the
        // matching left margin keeps the two texts aligned.
        subtitleParams.addRule(BELOW, ID_TITLE)
        subtitleParams.leftMargin = resources.getDimensionPixelOffset(R.dimen.kd_profile_about_block_item_title_margin)
        subtitleView?.layoutParams = subtitleParams
        addView(subtitleView)
    }

    private fun initTitle() {
        titleView = AppCompatTextView(context)
        titleView?.id = ID_TITLE
        titleView?.setTextColor(ContextCompat.getColor(context, R.color.kama_design_profile_block_age))
        titleView?.setTextSize(TypedValue.COMPLEX_UNIT_PX,
            resources.getDimensionPixelSize(R.dimen.kd_profile_about_block_item_title_text_size).toFloat())
        // Like the subtitle, the title stays on one line, so the row height depends only on the
        // text sizes and the image.
        titleView?.setSingleLine()
        val titleParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        titleParams.addRule(RIGHT_OF, ID_IMAGE)
        titleParams.leftMargin = resources.getDimensionPixelOffset(R.dimen.kd_profile_about_block_item_title_margin)
        titleView?.layoutParams = titleParams
        addView(titleView)
    }

    /**
     * These are the ids of the image, title and subtitle; the RIGHT_OF and BELOW rules in
     * initTitle and initSubtitle refer to them.
     */
    companion object {
        const val ID_IMAGE = 890
        const val ID_TITLE = 891
        const val ID_SUBTITLE = 892
    }
}
