/*
 * Binds the header shown at the start of a chat. On bind it subscribes to the presenter's
 * start-chat view state, and each state shows the participants' photos. When the state has a
 * creator id, it also loads that user and shows their avatar. Both subscriptions go into the
 * inherited compositeDisposable.
 */
package drug.vokrug.messaging.chat.presentation.adapter

import android.view.View
import drug.vokrug.handleThrowable
import drug.vokrug.messaging.chat.presentation.IContract
import drug.vokrug.messaging.chat.presentation.viewmodel.StartChatChatItem
import drug.vokrug.messaging.chat.presentation.viewmodel.StartChatViewState
import drug.vokrug.messaging.databinding.ViewChatHeaderCreationBinding
import drug.vokrug.uikit.widget.image.AvatarSize
import drug.vokrug.uikit.widget.image.showUserAvatar
import drug.vokrug.uikit.widget.shape.ShapeProvider
import drug.vokrug.user.User

class StartChatViewHolder(root: View, presenter: IContract.IChatPresenter) : ChatItemHolder<StartChatChatItem>(root, presenter) {

    private val binding: ViewChatHeaderCreationBinding = ViewChatHeaderCreationBinding.bind(itemView)

    init {
        // The photos widget gets the user use cases once, here, before onBind can call showUsers
        // on it.
        binding.photos.setUserUseCases(presenter.userUseCases)
    }

    private fun bindViewState(viewState: StartChatViewState) {
        // A null creator id hides the creator photo instead of loading a user.
        if (viewState.creatorId != null) {
            val d = presenter.getUser(viewState.creatorId).subscribe(this::bindCreatorAvatar, ::handleThrowable)
            compositeDisposable.add(d)
        } else {
            binding.creatorPhoto.visibility = View.GONE
        }
        // A null participant list is shown as an empty list.
        binding.photos.showUsers(viewState.participantIds.orEmpty())
    }

    private fun bindCreatorAvatar(user: User) {
        binding.creatorPhoto.showUserAvatar(user, ShapeProvider.CIRCLE, size = AvatarSize.Small)
    }

    override fun onBind(item: StartChatChatItem) {
        compositeDisposable.add(
            presenter.startChatViewState
                .subscribe(this::bindViewState, ::handleThrowable)
        )
    }
}
