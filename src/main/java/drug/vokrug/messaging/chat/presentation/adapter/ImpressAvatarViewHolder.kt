/*
 * Fills a header row with the avatar, nickname and age of the user from the presenter's
 * startWithMessageToTopViewState stream, and does not read the bound item itself. Each emission
 * redraws the views, and the subscription goes into compositeDisposable so the next bind or
 * recycle cancels it.
 */
package drug.vokrug.messaging.chat.presentation.adapter

import android.view.View
import drug.vokrug.IRichTextInteractor
import drug.vokrug.messaging.chat.presentation.IContract
import drug.vokrug.messaging.chat.presentation.viewmodel.ImpressAvatarChatItem
import drug.vokrug.messaging.databinding.ImpressHeaderViewHolderBinding
import drug.vokrug.subscribeWithLogError
import drug.vokrug.uikit.widget.image.AvatarSize
import drug.vokrug.uikit.widget.image.showUserAvatar
import drug.vokrug.uikit.widget.shape.ShapeProvider

class ImpressAvatarViewHolder(root: View, presenter: IContract.IChatPresenter) : ChatItemHolder<ImpressAvatarChatItem>(root, presenter) {
    private val binding = ImpressHeaderViewHolderBinding.bind(itemView)

    override fun onBind(item: ImpressAvatarChatItem) {
        val disposable = presenter.startWithMessageToTopViewState
                .subscribeWithLogError { (user) ->
                    val anim = !user.isVip
                    with(binding) {
                        avatar.showUserAvatar(
                                user,
                                ShapeProvider.CIRCLE,
                                AvatarSize.Middle,
                                anim
                        )
                        // The nick is built by the presenter's rich text builder with the SMILES
                        // build type, not set as plain text.
                        nick.text = presenter.spannableBuilder.build(user.nick, IRichTextInteractor.BuildType.SMILES)
                        age.text = user.age.toString()
                    }
                }
        compositeDisposable.add(disposable)
    }
}
