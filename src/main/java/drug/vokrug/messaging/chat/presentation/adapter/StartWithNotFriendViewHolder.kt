/*
 * Shows the block or add-to-friends prompt in a chat with someone who is not a friend. The whole
 * view is driven by the presenter's view state subscription, which is stored in
 * compositeDisposable.
 */
package drug.vokrug.messaging.chat.presentation.adapter

import android.view.View
import drug.vokrug.messaging.chat.presentation.IContract.IChatPresenter
import drug.vokrug.messaging.chat.presentation.viewmodel.StartWithNotFriendChatItem
import drug.vokrug.messaging.databinding.ViewChatNotFriendBinding
import drug.vokrug.setVisibility
import drug.vokrug.storeToComposite
import drug.vokrug.subscribeWithLogError

class StartWithNotFriendViewHolder(
    root: View,
    presenter: IChatPresenter
) : ChatItemHolder<StartWithNotFriendChatItem>(root, presenter) {

    private val binding = ViewChatNotFriendBinding.bind(itemView)

    override fun onBind(item: StartWithNotFriendChatItem) {
        presenter.startWithNotFriendViewState
            .subscribeWithLogError {
                binding.root.setVisibility(!it.isDeleted)
                binding.text.setText(it.labelInfo)
                // Both listeners are set again on each emission, so only the latest ones stay
                // attached.
                binding.btnBlock.setOnClickListener {
                    presenter.clickOnBlock()
                }
                binding.btnFriend.setOnClickListener {
                    // Hides the prompt at once, before the presenter handles the request, instead
                    // of waiting for a state with isDeleted set.
                    binding.root.visibility = View.GONE
                    presenter.clickOnAddToFriends()
                }
            }
            .storeToComposite(compositeDisposable)
    }
}
