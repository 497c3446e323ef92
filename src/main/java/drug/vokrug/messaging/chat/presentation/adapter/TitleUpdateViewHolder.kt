/*
 * Shows a chat event about a title update: the avatar of the item's user and an event text, both
 * fetched through the presenter. Tapping anywhere on the row asks the presenter to show that user.
 */
package drug.vokrug.messaging.chat.presentation.adapter

import android.view.View
import drug.vokrug.messaging.chat.presentation.IContract
import drug.vokrug.messaging.chat.presentation.viewmodel.TitleUpdateChatItem
import drug.vokrug.messaging.databinding.ViewChatInfoBinding
import drug.vokrug.subscribeWithLogError
import drug.vokrug.uikit.widget.image.AvatarSize
import drug.vokrug.uikit.widget.image.showUserAvatar
import drug.vokrug.uikit.widget.shape.ShapeProvider

class TitleUpdateViewHolder(root: View, presenter: IContract.IChatPresenter) : ChatItemHolder<TitleUpdateChatItem>(root, presenter), View.OnClickListener {

    private val binding: ViewChatInfoBinding = ViewChatInfoBinding.bind(itemView)

    init {
        root.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        // Does nothing when no item has been bound yet.
        item?.let { item -> presenter.showUser(item.userId) }
    }

    override fun onBind(item: TitleUpdateChatItem) {
        // The two subscriptions are added to compositeDisposable and each updates its own view, so
        // the avatar and the text may appear in either order.
        compositeDisposable.add(
            presenter.getUser(item.userId)
                .subscribeWithLogError {
                    binding.avatar.showUserAvatar(it, ShapeProvider.CIRCLE, AvatarSize.Small)
                }
        )

        compositeDisposable.add(
            presenter.getTitleUpdateEventText(item)
                .subscribeWithLogError {
                    binding.text.text = it
                }
        )
    }
}
