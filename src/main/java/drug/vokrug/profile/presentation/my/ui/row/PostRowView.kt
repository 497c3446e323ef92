/*
 * A light gray row with one full-width, center-cropped image. showPhoto loads the large avatar
 * image for the photo's id into that image, so initView must run before it.
 */
package drug.vokrug.profile.presentation.my.ui.row

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView

import drug.vokrug.activity.profile.photos.Photo
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.uikit.widget.image.showServerImage
import drug.vokrug.uikit.widget.shape.ShapeProvider

class PostRowView : RelativeLayout {
    companion object {
        /**
         * -0 is just 0 for an Int, so this is the first child: the image added by initView.
         */
        private const val INDEX_IMAGE = -0
    }

    constructor(context: Context): super(context)

    fun initView(imageHeight: Int) {
        setBackgroundColor(Color.LTGRAY)
        val image = AppCompatImageView(context)
        image.scaleType = ImageView.ScaleType.CENTER_CROP
        image.layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, imageHeight)
        addView(image)
    }

    fun showPhoto(photo : Photo) {
        // If initView has not run, there is no child 0 and this cast throws.
        val image = getChildAt(INDEX_IMAGE) as ImageView
        image.showServerImage(ImageType.AVATAR.getBigSizeRef(photo.photoId), ShapeProvider.ORIGINAL)
    }
}
