/*
 * Renders one row of a fans list in a delegate-based recycler adapter and turns taps on that row
 * into FansListItemActionData passed to the callback given at construction. onCreateViewHolder
 * inflates the row binding and wraps a FanItemViewHolder in a FanItemDelegateViewHolder, and
 * onBindViewHolder unwraps it so the inner holder fills the avatar, nick, donation count and
 * action icon. The showFriendship flag picks both the action button's icon and the action type
 * that button reports, so the two always match.
 */
package drug.vokrug.profile.presentation.fans

import android.text.SpannableString
import android.view.LayoutInflater
import android.view.ViewGroup
import drug.vokrug.delegateadapter.IComparableItem
import drug.vokrug.profile.R
import drug.vokrug.profile.databinding.BsFansListItemBinding
import drug.vokrug.setOnDebouncedClickListener
import drug.vokrug.uikit.recycler.ViewHolder
import drug.vokrug.uikit.recycler.delegateadapter.DelegateViewHolder
import drug.vokrug.uikit.recycler.delegateadapter.IDelegate
import drug.vokrug.uikit.widget.image.AvatarSize
import drug.vokrug.uikit.widget.image.showUserAvatar
import drug.vokrug.uikit.widget.shape.ShapeProvider
import drug.vokrug.user.User

class FansListDelegate(
    private val onAction: (FansListItemActionData) -> Unit
) : IDelegate<FansListDelegate.ViewState> {

    override fun isForViewType(item: Any): Boolean {
        return item is ViewState
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DelegateViewHolder {
        val binding = BsFansListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val viewHolder = FanItemViewHolder(binding, onAction)
        return FanItemDelegateViewHolder(viewHolder)
    }

    override fun onBindViewHolder(holder: DelegateViewHolder, item: ViewState) {
        // Holders of any other type are skipped silently, leaving that row unbound.
        if (holder !is FanItemDelegateViewHolder) {
            return
        }
        holder.viewHolder.bind(item)
    }

    class ViewState(
        val user: User,
        val userNickSpan: SpannableString?,
        val donated: Int,
        val showFriendship: Boolean
    ) : IComparableItem {

        /**
         * The id is the user id, so the list diff treats two states for the same user as the same
         * row. content() is this instance's hashCode, which the class does not override, so two
         * separately built states count as different content even with equal fields.
         */
        override fun id(): Any = user.userId

        override fun type(): Any = ViewState::class

        override fun content(): Int = hashCode()
    }

    class FanItemViewHolder(
        val binding: BsFansListItemBinding,
        private val onAction: (FansListItemActionData) -> Unit
    ) : ViewHolder<ViewState>(binding.root) {

        override fun bind(item: ViewState) {
            binding.avatar.showUserAvatar(item.user, ShapeProvider.CIRCLE, AvatarSize.Small, false)
            binding.nick.text = item.userNickSpan
            // The count is shown as plain decimal text, so 1500 is displayed as "1500" with no
            // grouping.
            binding.donation.text = "${item.donated}"
            binding.btnAction.setImageResource(item.getActionIconRes())
            // Both listeners are reassigned on every bind, so a recycled row reports the user of
            // the item it now shows. Only the row click is debounced; the button's listener is a
            // plain one.
            binding.root.setOnDebouncedClickListener { onAction(item.getSelectAction()) }
            binding.btnAction.setOnClickListener { onAction(item.getSecondaryAction()) }
        }

        private fun ViewState.getSelectAction(): FansListItemActionData {
            return FansListItemActionData(user.userId, FansListItemActionType.Select)
        }

        private fun ViewState.getSecondaryAction(): FansListItemActionData {
            return FansListItemActionData(user.userId, getSecondaryActionType())
        }

        private fun ViewState.getActionIconRes(): Int {
            // For example, showFriendship true gives the user-plus icon and SendFriendship, and
            // false gives the message icon and Chat.
            return if (showFriendship) {
                R.drawable.ic_user_plus_thin
            } else {
                R.drawable.ic_message_thin
            }
        }

        private fun ViewState.getSecondaryActionType(): FansListItemActionType {
            return if (showFriendship) {
                FansListItemActionType.SendFriendship
            } else {
                FansListItemActionType.Chat
            }
        }
    }
}
