/*
 * Shows an outgoing top-fan thanks card with no gift button. Its background image, wave graphic
 * and title share one accent color from the message, falling back to the purple tint attribute.
 * The subtitle comes from the message's localization key or from a default key.
 */
package drug.vokrug.messaging.chat.presentation.adapter

import android.view.View
import drug.vokrug.L10n
import drug.vokrug.datetime.domain.IDateTimeUseCases
import drug.vokrug.getAttrColor
import drug.vokrug.isNightMode
import drug.vokrug.messaging.R
import drug.vokrug.messaging.chat.domain.TopFanThanksMessage
import drug.vokrug.messaging.chat.presentation.IContract
import drug.vokrug.messaging.chat.presentation.viewmodel.MessageChatItem
import drug.vokrug.messaging.databinding.ViewChatThankTopFanOutBinding

class TopFanThankMessageOutcomeViewHolder(
    root: View,
    presenter: IContract.IChatPresenter,
    private val dataTimeUseCases: IDateTimeUseCases
) : MessageViewHolder<TopFanThanksMessage>(root, presenter) {

    private val binding: ViewChatThankTopFanOutBinding = ViewChatThankTopFanOutBinding.bind(root)

    override fun onBind(item: MessageChatItem) {
        super.onBind(item)
        val accentColorId = message?.bgColorAttrRes ?: R.attr.themeTintsPurple
        val accentColor = binding.root.context.getAttrColor(accentColorId)
        binding.messageContainerBg.setColorFilter(accentColor)
        // Image alpha out of 255: 64 in night mode (about a quarter) and 20 otherwise (about 8
        // percent), so the tinted background stays faint on either theme.
        binding.messageContainerBg.imageAlpha = if (itemView.context.isNightMode()) 64 else 20
        binding.waves.color = accentColor
        binding.msgTitle.setTextColor(accentColor)
        binding.msgTitle.text = L10n.localize("thank_top_fan_message_title")
        binding.msgSubtitle.text = message?.messageText?.let { L10n.localize(it) } ?: L10n.localize("thank_top_fan_message_text")
        message?.let {
            binding.time.text = dataTimeUseCases.getTimeText(it.time, true)
        }
    }

    override fun handleAvatarVisibilityDuringSelection(): Boolean {
        return false
    }
}
