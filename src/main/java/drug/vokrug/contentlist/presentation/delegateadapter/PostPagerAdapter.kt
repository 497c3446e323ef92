package drug.vokrug.contentlist.presentation.delegateadapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.PagerAdapter
import drug.vokrug.content.IPostData
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.uikit.R
import drug.vokrug.uikit.widget.image.showServerImage
import drug.vokrug.uikit.widget.shape.ShapeProvider

/**
 * Pages of a post's pictures in the content list. data is read back by the post's holder to pick
 * the background of the page shown. A null item gets an empty page.
 */
class PostPagerAdapter(
    private val activity: FragmentActivity?,
    val data: List<IPostData?>
) : PagerAdapter() {

    /**
     * The page object is the view itself: instantiateItem returns it and destroyItem removes it.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

    override fun getCount(): Int = data.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Without an activity the container's context inflates the page.
        val view = LayoutInflater.from(activity ?: container.context).inflate(R.layout.view_post_data_photo, container, false)
        val item = data[position]
        // Only image items load a picture. Other types and null keep the empty layout.
        if (item != null && item.type == IPostData.Type.IMAGE) {
            view.findViewById<AppCompatImageView>(R.id.pic)
                ?.showServerImage(ImageType.PHOTO_NEWS.getRef(item.id), ShapeProvider.ORIGINAL, R.color.black_dilute0)
        }
        // The pager expects the adapter to add the page view itself.
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }
}
