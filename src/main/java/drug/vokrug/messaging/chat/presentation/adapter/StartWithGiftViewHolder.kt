/*
 * Binds the header shown at the start of a chat that begins with a gift. On bind it subscribes to
 * the presenter's start-with-gift view state. Each state fills up to three gift images plus the
 * opponent's avatar, user info and label. Tapping a gift asks the presenter to send that gift,
 * tagged with REFERRER.
 */
package drug.vokrug.messaging.chat.presentation.adapter

import android.view.View
import drug.vokrug.handleThrowable
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.messaging.chat.presentation.IContract
import drug.vokrug.messaging.chat.presentation.viewmodel.StartWithGiftChatItem
import drug.vokrug.messaging.chat.presentation.viewmodel.StartWithGiftViewState
import drug.vokrug.messaging.databinding.ImpressChatBaseLayoutBinding
import drug.vokrug.messaging.databinding.ImpressPresentChatViewHolderBinding
import drug.vokrug.storeToComposite
import drug.vokrug.uikit.widget.image.AvatarSize
import drug.vokrug.uikit.widget.image.showServerImage
import drug.vokrug.uikit.widget.image.showUserAvatar
import drug.vokrug.uikit.widget.shape.ShapeProvider

class StartWithGiftViewHolder(
    root: View,
    presenter: IContract.IChatPresenter
) : ChatItemHolder<StartWithGiftChatItem>(root, presenter) {

    private val bindingBase: ImpressChatBaseLayoutBinding = ImpressChatBaseLayoutBinding.bind(itemView)
    /**
     * Two bindings cover the same item view: the base layout supplies the avatar, user info and
     * text, and this one supplies the three gift slots.
     */
    private val binding: ImpressPresentChatViewHolderBinding = ImpressPresentChatViewHolderBinding.bind(itemView)

    private fun bindViewState(state: StartWithGiftViewState) {
        // zip stops at the shorter list. With two gift ids, only presentStart and presentMiddle
        // are set, and presentEnd keeps what it showed before. With five ids, only the first three
        // appear. A null list binds no slot.
        listOf(binding.presentStart, binding.presentMiddle, binding.presentEnd)
            .zip(state.giftIds.orEmpty())
            .forEach { (imageView, presentId) ->
                val imageResource = ImageType.GIFT.getSmallRef(presentId)

                imageView.showServerImage(imageResource, ShapeProvider.ORIGINAL, 0)
                imageView.setOnClickListener { onGiftClick(presentId, it) }
            }

        bindingBase.avatar.showUserAvatar(state.opponent, ShapeProvider.CIRCLE, size = AvatarSize.Middle)
        bindingBase.userInfo.setUser(state.opponent, presenter.spannableBuilder, presenter.userUseCases)
        bindingBase.text.text = state.labelInfo
    }

    private fun onGiftClick(presentId: Long, view: View) {
        presenter.clickOnSendGift(presentId, REFERRER)
    }

    override fun onBind(item: StartWithGiftChatItem) {
        presenter.startWithGiftViewState
            .subscribe(this::bindViewState, ::handleThrowable)
            .storeToComposite(compositeDisposable)
    }

    companion object {
        private const val REFERRER = "chat.impress"
    }
}
