/*
 * Renders one viewer row in the viewers-list bottom sheet for a delegate-based RecyclerView
 * adapter. The adapter calls isForViewType to send ViewState items here. It then calls
 * onCreateViewHolder to inflate the row and wrap a ViewerItemViewHolder in a DelegateHolder, and
 * onBindViewHolder to fill the row in. The two click callbacks given to the delegate are passed
 * unchanged into every view holder it creates. When a row is recycled, its avatar view is cleared.
 */
package drug.vokrug.video.presentation.bottomsheets.viewerslist.delegates

import android.text.SpannableString
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.databinding.BsViewersListItemBinding
import drug.vokrug.delegateadapter.IComparableItem
import drug.vokrug.getAttrColor
import drug.vokrug.kotlin.toVisibility
import drug.vokrug.setOnDebouncedClickListener
import drug.vokrug.setVisibility
import drug.vokrug.uikit.recycler.ViewHolder
import drug.vokrug.uikit.recycler.delegateadapter.DelegateViewHolder
import drug.vokrug.uikit.recycler.delegateadapter.IDelegate
import drug.vokrug.uikit.widget.image.clear
import drug.vokrug.uikit.widget.image.showSmallUserAva
import drug.vokrug.uikit.widget.shape.ShapeProvider
import drug.vokrug.user.ExtendedUser

class ViewersListBSViewerItemDelegate(
        private val onClick: (ViewState) -> Unit,
        private val onClickMore: (ViewState) -> Unit
) : IDelegate<ViewersListBSViewerItemDelegate.ViewState> {

    class ViewState(
            val user: ExtendedUser,
            val userNickSpan: SpannableString?,
            val showOptions: Boolean,
            val isCurrentUser: Boolean
    ) : IComparableItem {
        /**
         * Identity is the user id alone, so the same user with a changed nick, city or flags
         * counts as the same item with new content.
         */
        override fun id(): Any = user.user.userId

        /**
         * The content hash covers only these five values. A change in any other field of the user,
         * such as the avatar, gives the same hash.
         */
        override fun content(): Int = listOf(user.user.userId, userNickSpan, showOptions, isCurrentUser, user.city).hashCode()

        override fun type(): Any = ViewState::class
    }

    class ViewerItemViewHolder(
            val binding: BsViewersListItemBinding,
            private val onClick: (ViewState) -> Unit,
            private val onClickMore: (ViewState) -> Unit
    ) : ViewHolder<ViewState>(binding.root) {

        override fun bind(item: ViewState) = with(binding) {
            avatar.showSmallUserAva(item.user.user, ShapeProvider.CIRCLE, false)

            // The current user's row gets the primary theme color and the text for key "you"
            // instead of the nick span. Every other row uses the high-emphasis surface color and
            // its nick span.
            @AttrRes val textColorAttr = if (item.isCurrentUser) R.attr.themePrimary else R.attr.themeOnSurfaceHigh
            @ColorInt val textColor = root.context.getAttrColor(textColorAttr)
            name.setTextColor(textColor)
            name.text = if (item.isCurrentUser) L10n.localize("you") else item.userNickSpan
            city.text = item.user.city
            // The row's click and the more button's click both pass the whole ViewState, so
            // callers get the user and flags together.
            root.setOnDebouncedClickListener { onClick(item) }
            btnMore.setVisibility(item.showOptions)
            if (item.showOptions) {
                btnMore.setOnClickListener { onClickMore.invoke(item) }
            }
        }
    }

    override fun isForViewType(item: Any): Boolean =
            item is ViewState

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DelegateViewHolder {
        val binding = BsViewersListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DelegateHolder(ViewerItemViewHolder(binding, onClick, onClickMore))
    }

    override fun onBindViewHolder(holder: DelegateViewHolder, item: ViewState) {
        // A holder created by another delegate is ignored rather than cast.
        if (holder !is DelegateHolder) return
        holder.viewHolder.bind(item)
    }

    class DelegateHolder(val viewHolder: ViewerItemViewHolder): DelegateViewHolder(viewHolder.itemView) {

        /**
         * Clears the avatar after the base recycle step, so a reused row does not keep the
         * previous viewer's picture before it is bound again.
         */
        override fun onRecycled() {
            super.onRecycled()
            viewHolder.binding.avatar.clear()
        }
    }
}
