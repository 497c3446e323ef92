/*
 * Builds the empty-avatar placeholder: initView sizes the layout to the given height over a
 * colored background, centers a fixed-size empty-avatar icon and puts a line of text under it. The
 * text is placed relative to the icon through IMAGE_VIEW_ID, so both views must be added to this
 * same layout.
 */
package drug.vokrug.profile.presentation.my.ui.row

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import drug.vokrug.profile.R

class NoPhotoView : RelativeLayout {

    companion object {
        private const val TEXT_SIZE = 15f
        private const val TEXT_MARGIN_TOP = 13
        private const val IMAGE_VIEW_ID = 1000
    }

    constructor(context: Context) : super(context)

    fun initView(height: Int) {
        // Layout
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
        setBackgroundColor(ContextCompat.getColor(context, R.color.kama_design_profile_no_photo_bg))
        // Centers the icon and text as one group, both ways, within the height set above.
        gravity = Gravity.CENTER

        // IntViewImage
        val imageView = AppCompatImageView(context)
        // The title's BELOW rule looks up this id; if the two stop matching, the rule finds no
        // anchor and the title moves to the top.
        imageView.id = IMAGE_VIEW_ID
        imageView.scaleType = ImageView.ScaleType.FIT_XY
        imageView.setImageResource(R.drawable.ic_profile_avatar_empty)

        val imageLayoutParams =
            LayoutParams(resources.getDimensionPixelOffset(R.dimen.kama_design_profile_no_photo_image_width),
                    resources.getDimensionPixelOffset(R.dimen.kama_design_profile_no_photo_image_height))

        imageLayoutParams.addRule(CENTER_HORIZONTAL)
        imageView.layoutParams = imageLayoutParams

        addView(imageView)

        //TextView
        val title = AppCompatTextView(context)
        title.text = "!Добавьте фотографию"
        // Size is in sp, so it follows the user's font scale.
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE)
        title.gravity = Gravity.CENTER

        title.setTextColor(ContextCompat.getColor(context, R.color.kama_design_profile_no_photo_text_color))

        val titleLayoutParams =
            LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        titleLayoutParams.addRule(BELOW, IMAGE_VIEW_ID)
        titleLayoutParams.addRule(CENTER_HORIZONTAL)
        // The margin is in raw pixels: 13 px on every screen density.
        titleLayoutParams.topMargin = TEXT_MARGIN_TOP

        title.layoutParams = titleLayoutParams

        addView(title)
    }
}
