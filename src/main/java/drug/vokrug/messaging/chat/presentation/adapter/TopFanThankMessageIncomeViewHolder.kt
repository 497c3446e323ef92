/*
 * Shows an incoming top-fan thanks card. Its title, button and wave graphic share one accent color
 * taken from the message, and its button lets the reader send a diamond gift to the sender. onBind
 * fills the card after the base bind, and onViewClicked handles taps on the gift button only.
 */
package drug.vokrug.messaging.chat.presentation.adapter

import android.content.res.ColorStateList
import android.view.View
import drug.vokrug.L10n
import drug.vokrug.datetime.domain.IDateTimeUseCases
import drug.vokrug.getAttrColor
import drug.vokrug.messaging.R
import drug.vokrug.messaging.chat.domain.TopFanThanksMessage
import drug.vokrug.messaging.chat.presentation.IContract
import drug.vokrug.messaging.chat.presentation.viewmodel.MessageChatItem
import drug.vokrug.messaging.databinding.ViewChatThankTopFanInBinding

class TopFanThankMessageIncomeViewHolder(
    root: View,
    presenter: IContract.IChatPresenter,
    private val dataTimeUseCases: IDateTimeUseCases
) : MessageViewHolder<TopFanThanksMessage>(root, presenter) {

    private val binding: ViewChatThankTopFanInBinding = ViewChatThankTopFanInBinding.bind(root)

    override fun onViewClicked(v: View): Boolean {
        if (v === binding.sendGiftBtn) {
            // Without a bound message, the tap is reported as not handled.
            val message = message ?: return false
            presenter.clickOnSendDiamondGift(message.senderId)
            return true
        }
        return false
    }

    override fun onBind(item: MessageChatItem) {
        binding.run {
            super.onBind(item)
            // Falls back to the purple tint attribute when there is no message or it carries no
            // color attribute.
            val accentColorId = message?.bgColorAttrRes ?: R.attr.themeTintsPurple
            val accentColor = root.context.getAttrColor(accentColorId)
            waves.color = accentColor
            msgTitle.setTextColor(accentColor)
            msgTitle.text = L10n.localize("thank_top_fan_message_title")
            // messageText is treated as a localization key; without it, the default thanks text
            // key is used.
            msgSubtitle.text = message?.messageText?.let { L10n.localize(it) } ?: L10n.localize("thank_top_fan_message_text")
            sendGiftBtn.text = L10n.localize("thank_top_fan_message_button")
            sendGiftBtn.setTextColor(accentColor)
            sendGiftBtn.backgroundTintList = ColorStateList.valueOf(accentColor)
            // An alpha of 20 out of 255 leaves only a faint fill in the accent color behind the
            // accent-colored label.
            sendGiftBtn.background.alpha = 20
            sendGiftBtn.setOnClickListener(this@TopFanThankMessageIncomeViewHolder)
            message?.let {
                time.text = dataTimeUseCases.getTimeText(it.time, true)
            }
        }
    }

    override fun handleAvatarVisibilityDuringSelection(): Boolean {
        return false
    }
}
