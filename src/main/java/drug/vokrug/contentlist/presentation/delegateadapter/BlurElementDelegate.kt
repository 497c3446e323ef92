/*
 * Sets a blurred avatar image as the background of a blur element row. On bind it subscribes to
 * the item's resource id flow; for each usable id it loads the avatar with a blur transformation,
 * switches to the UI thread and sets the bitmap as the row background. Both subscriptions are
 * stored in the holder's composite, so they end with the holder.
 */
package drug.vokrug.contentlist.presentation.delegateadapter

import android.graphics.drawable.BitmapDrawable
import androidx.annotation.LayoutRes
import drug.vokrug.UIScheduler
import drug.vokrug.contentlist.R
import drug.vokrug.contentlist.domain.entity.BlurElementItemViewModel
import drug.vokrug.image.createBlurTransformation
import drug.vokrug.imageloader.domain.IImageUseCases
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.imageloader.domain.Transformation
import drug.vokrug.storeToComposite
import drug.vokrug.subscribeWithLogError
import drug.vokrug.uikit.recycler.delegateadapter.DelegateBase
import drug.vokrug.uikit.recycler.delegateadapter.DelegateViewHolder

class BlurElementDelegate(private val imageUseCases: IImageUseCases?) : DelegateBase<BlurElementItemViewModel>() {

    /**
     * Lives on the delegate, not the holder, so it is shared by every row. It is updated only
     * after a bitmap is set, so a later emission of the same id (e.g. 5 then 5) skips the load for
     * any row.
     */
    private var prevResId: Long = RES_ID_UNSET

    @LayoutRes
    private val layoutId = R.layout.view_blur_element_item

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun isForViewType(item: Any): Boolean {
        return item is BlurElementItemViewModel
    }

    override fun onBindViewHolder(holder: DelegateViewHolder, item: BlurElementItemViewModel) {
        item.resFlow?.subscribeWithLogError { resId ->
            // Reload the blurred background only when the resource actually changed
            if (resId != RES_ID_UNSET && prevResId != resId) {
                imageUseCases
                    ?.getFinalImage(ImageType.AVATAR.getListRef(resId), Transformation.createBlurTransformation(BLUR_RADIUS))
                    ?.observeOn(UIScheduler.uiThread())
                    ?.subscribeWithLogError { bitmap ->
                        holder.itemView.background = BitmapDrawable(holder.itemView.context.resources, bitmap)
                        prevResId = resId
                    }
                    ?.storeToComposite(holder.subscriptions)
            }
        }?.storeToComposite(holder.subscriptions)
    }

    companion object {
        private const val BLUR_RADIUS = 90
        /**
         * An id of zero means no resource, and no image is loaded for it.
         */
        private const val RES_ID_UNSET = 0L
    }
}
