/*
 * A light-gray row that holds one image child, added by initView, which fills the width at a
 * height the caller gives. showImage looks that child up by index, so initView must run first.
 */
package dgvg.profiletest.ui.row

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView

class AvatarsRowView: RelativeLayout {

    /**
     * Index 0 matches the single ImageView that initView adds.
     */
    private var INDEX_IMAGE: Int = 0

    constructor(context: Context) : super(context)

    fun initView(imageHeight: Int) {
        setBackgroundColor(Color.LTGRAY)

        val imageView = AppCompatImageView(context)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP

        // LayoutParams here resolves to RelativeLayout.LayoutParams, inherited from the
        // superclass.
        val params = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, imageHeight)
        imageView.layoutParams = params
        addView(imageView)
    }

    /**
     * Before initView, getChildAt returns null and the ImageView cast throws.
     */
    fun showImage(image: String) {
        // The image is not loaded into the view yet
        val imageView = getChildAt(INDEX_IMAGE) as ImageView
    }
}
