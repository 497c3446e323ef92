/*
 * Shows the in-chat offer to send a message to top. Each bind fills in the localized texts and
 * subscribes to the presenter's view state to show or hide the cost. That subscription is kept in
 * compositeDisposable. A purchase tap asks the presenter to send the message and records a tap
 * statistic.
 */
package drug.vokrug.messaging.chat.presentation.adapter

import android.view.View
import drug.vokrug.L10n
import drug.vokrug.messaging.chat.presentation.IContract.IChatPresenter
import drug.vokrug.messaging.chat.presentation.viewmodel.StartWithMessageToTopChatItem
import drug.vokrug.messaging.databinding.ImpressMessageToTopChatViewHolderBinding
import drug.vokrug.setOnDebouncedClickListener
import drug.vokrug.setVisibility
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.subscribeWithLogError

class StartWithMessageToTopViewHolder(
    root: View,
    presenter: IChatPresenter
) : ChatItemHolder<StartWithMessageToTopChatItem>(root, presenter) {

    private val binding = ImpressMessageToTopChatViewHolderBinding.bind(itemView)

    override fun onBind(item: StartWithMessageToTopChatItem) = with(binding) {
        description.setText(L10n.localize("start_with_message_to_top_description"))
        purchaseButton.setText(L10n.localize("start_with_message_to_top_purchase_text"))
        labelCost.setText(L10n.localize("start_with_message_to_top_cost_label"))
        // Only the second component of each view state is read, and each emission redraws the cost
        // section.
        compositeDisposable.add(
            presenter.startWithMessageToTopViewState
                .subscribeWithLogError { (_, cost) -> updateCostText(cost) }
        )

        purchaseButton.setOnDebouncedClickListener {
            presenter.clickOnSendMessageToTop()
            UnifyStatistics.clientTapMessageToTop()
        }
    }

    private fun updateCostText(cost: Int) = with(binding) {
        // A zero or negative cost hides the cost text, icon, divider and label together. For a
        // cost of 0 the text is still set to "0" but stays hidden.
        val costVisible = cost > 0
        costText.setText("$cost")
        costText.setVisibility(costVisible)
        iconDrugles.setVisibility(costVisible)
        dividerCost.setVisibility(costVisible)
        labelCost.setVisibility(costVisible)
    }
}
