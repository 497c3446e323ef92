/*
 * Shows the support chat's header text, built from a localized tagged string by the presenter's
 * spannable builder.
 */
package drug.vokrug.messaging.chat.presentation.adapter

import android.view.View
import drug.vokrug.IRichTextInteractor
import drug.vokrug.L10n
import drug.vokrug.messaging.chat.presentation.IContract.IChatPresenter
import drug.vokrug.messaging.chat.presentation.viewmodel.SupportChatInfo
import drug.vokrug.messaging.databinding.SupportChatTitleBinding

class SupportViewHolder(
    root: View,
    presenter: IChatPresenter
) : ChatItemHolder<SupportChatInfo>(root, presenter) {

    private val binding = SupportChatTitleBinding.bind(itemView)

    /**
     * The text is built once, when the holder is created, so it is the same for every bound item.
     */
    init {
        binding.infoText.setText(
            presenter.spannableBuilder.build(
                L10n.localize("support_chat_info"),
                IRichTextInteractor.BuildType.TAGS
            )
        )
    }

    override fun onBind(item: SupportChatInfo) {
    }
}
