/*
 * Shows a read marker row in the chat. The photos widget receives the presenter's user use cases
 * once, when the holder is built. Each bind subscribes to the presenter's bookmark state and then
 * shows a localized "read" status and the avatars of the users listed in that state. The
 * subscription is held in compositeDisposable.
 */
package drug.vokrug.messaging.chat.presentation.adapter

import android.view.View

import drug.vokrug.L10n
import drug.vokrug.subscribeWithLogError
import drug.vokrug.messaging.chat.presentation.IContract
import drug.vokrug.messaging.chat.presentation.viewmodel.BookmarkViewState
import drug.vokrug.messaging.chat.presentation.viewmodel.ReadBookmarkChatItem
import drug.vokrug.messaging.databinding.ViewChatReadmarkBinding

class ReadBookmarkViewHolder(
    root: View,
    presenter: IContract.IChatPresenter
) : ChatItemHolder<ReadBookmarkChatItem>(root, presenter) {

    private val binding: ViewChatReadmarkBinding = ViewChatReadmarkBinding.bind(itemView)

    init {
        // Done in `init` so it happens once per holder, before any `showUsers` call from `onBind`.
        binding.photos.setUserUseCases(presenter.userUseCases)
    }

    override fun onBind(item: ReadBookmarkChatItem) {
        compositeDisposable.add(
            presenter.getBookmarkState(item)
                .subscribeWithLogError { viewState: BookmarkViewState ->
                    binding.sendStatusText.text = L10n.localize("chat_message_status_read")
                    binding.photos.showUsers(viewState.usersIds)
                }
        )
    }

}
