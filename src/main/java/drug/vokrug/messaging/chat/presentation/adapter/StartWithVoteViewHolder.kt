/*
 * Shows the vote prompt at the start of a chat. The presenter's view state supplies the user, the
 * info text and the vote button label. The subscription is kept in compositeDisposable. The click
 * listener is set once per bind and does not depend on the state.
 */
package drug.vokrug.messaging.chat.presentation.adapter

import android.view.View
import drug.vokrug.messaging.chat.presentation.IContract.IChatPresenter
import drug.vokrug.messaging.chat.presentation.viewmodel.StartWithVoteChatItem
import drug.vokrug.messaging.databinding.ImpressVoteChatViewHolderBinding
import drug.vokrug.subscribeWithLogError
import drug.vokrug.uikit.widget.image.AvatarSize
import drug.vokrug.uikit.widget.image.showUserAvatar
import drug.vokrug.uikit.widget.shape.ShapeProvider

class StartWithVoteViewHolder(
    root: View,
    presenter: IChatPresenter
) : ChatItemHolder<StartWithVoteChatItem>(root, presenter) {

    private val binding = ImpressVoteChatViewHolderBinding.bind(itemView)

    override fun onBind(item: StartWithVoteChatItem) = with(binding) {
        compositeDisposable.add(
            presenter.startWithVoteViewState
                .subscribeWithLogError { (user, userInfo, voteInfo) ->
                    baseLayout.avatar.showUserAvatar(user, ShapeProvider.CIRCLE, AvatarSize.Middle)
                    // The presenter supplies the spannable builder and user use cases needed to
                    // render the user's info line.
                    baseLayout.userInfo.setUser(
                        user,
                        presenter.spannableBuilder,
                        presenter.userUseCases
                    )
                    baseLayout.text.setText(userInfo)
                    vote.setText(voteInfo)
                }
        )

        vote.setOnClickListener {
            // Every tap passes the fixed source string "chat.impress" with false as the second
            // argument.
            presenter.clickOnSendVote("chat.impress", false)
        }
    }
}
