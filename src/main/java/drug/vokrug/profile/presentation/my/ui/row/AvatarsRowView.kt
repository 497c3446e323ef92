/*
 * A light gray row holding one full-width, center-cropped image view whose height the caller
 * passes to initView; later calls find that image again as child 0, so initView must run first.
 */
package drug.vokrug.profile.presentation.my.ui.row

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView

class AvatarsRowView : RelativeLayout  {

    constructor(context: Context): super(context)

    /**
     * Child index of the image; valid because initView adds it as the only child.
     */
    private val INDEX_IMAGE = 0

    fun initView(imageHeight: Int) {
        setBackgroundColor(Color.LTGRAY)
        val image = AppCompatImageView(context)
        image.scaleType = ImageView.ScaleType.CENTER_CROP
        image.layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, imageHeight)
        addView(image)
    }

    fun showImage(image: String) {
        getChildAt(INDEX_IMAGE) as ImageView
    }
}
