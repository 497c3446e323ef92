/*
 * Renders PhotoLineItemViewModel items of a delegate-based list as small circular user avatars.
 * isForViewType routes those items here, and onBindViewHolder shows the avatar and sets its click
 * handler.
 */
package drug.vokrug.search.presentation.view.delegateadapter

import android.app.Activity
import android.widget.ImageView

import drug.vokrug.search.R
import drug.vokrug.search.data.entity.PhotoLineItemViewModel
import drug.vokrug.uikit.recycler.delegateadapter.DelegateBase
import drug.vokrug.uikit.recycler.delegateadapter.DelegateViewHolder
import drug.vokrug.uikit.widget.image.AvatarSize
import drug.vokrug.uikit.widget.image.showUserAvatar
import drug.vokrug.uikit.widget.shape.ShapeProvider

class PhotoLineItemDelegate(
        private val activity: Activity
) : DelegateBase<PhotoLineItemViewModel>() {

    override fun getLayoutId(): Int = R.layout.list_photoline_item

    override fun isForViewType(item: Any): Boolean = item is PhotoLineItemViewModel

    override fun onBindViewHolder(holder: DelegateViewHolder, item: PhotoLineItemViewModel) {
        with(holder.itemView) {
            val imgAvatar = findViewById<ImageView>(R.id.img_avatar)
            imgAvatar.showUserAvatar(
                    item.user,
                    shape = ShapeProvider.CIRCLE,
                    size = AvatarSize.Small
            )

            // The listener is set again on each bind, so a recycled view acts on the item it was
            // last bound to. The click passes the user id, the activity given at construction and
            // the label "PhotoLine" to the item's chooseItem.
            imgAvatar.setOnClickListener {
                item.chooseItem(activity, item.user.userId, "PhotoLine")
            }
        }
    }
}
