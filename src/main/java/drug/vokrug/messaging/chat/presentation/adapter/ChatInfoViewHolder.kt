/*
 * Shows a row about a user change. On bind it asks the presenter for the user, shown as a small
 * circular avatar, and for the event text. Both requests run on IO and are delivered on the UI
 * thread. Tapping the row asks the presenter to show that user.
 */
package drug.vokrug.messaging.chat.presentation.adapter

import android.view.View
import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.UIScheduler.Companion.observeOnUI
import drug.vokrug.messaging.chat.presentation.IContract
import drug.vokrug.messaging.chat.presentation.viewmodel.UserChangeChatItem
import drug.vokrug.messaging.databinding.ViewChatInfoBinding
import drug.vokrug.storeToComposite
import drug.vokrug.subscribeDefault
import drug.vokrug.uikit.widget.image.AvatarSize
import drug.vokrug.uikit.widget.image.showUserAvatar
import drug.vokrug.uikit.widget.shape.ShapeProvider
import drug.vokrug.user.User

class ChatInfoViewHolder(root: View, presenter: IContract.IChatPresenter)
    : ChatItemHolder<UserChangeChatItem>(root, presenter), View.OnClickListener {

    val binding: ViewChatInfoBinding = ViewChatInfoBinding.bind(itemView)

    /**
     * One listener covers the whole row. onClick reads whichever item is bound when the tap
     * happens.
     */
    init {
        root.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        // Does nothing if no item is bound.
        item?.let {
            presenter.showUser(it.userId)
        }
    }

    /**
     * Views are touched only after observeOnUI. Both subscriptions are stored in the holder's
     * compositeDisposable, not left unreferenced.
     */
    override fun onBind(item: UserChangeChatItem) {
        presenter.getUser(item.userId)
                .subscribeOnIO()
                .observeOnUI()
                .subscribeDefault { user: User ->
                    binding.avatar.showUserAvatar(user, ShapeProvider.CIRCLE, AvatarSize.Small)
                }
                .storeToComposite(compositeDisposable)

        // The emitted text goes straight to setText, with no further formatting.
        presenter.getUserEventText(item)
                .subscribeOnIO()
                .observeOnUI()
                .subscribeDefault(binding.text::setText)
                .storeToComposite(compositeDisposable)
    }
}
