/*
 * Binds the VIP offer chat row so that its buy button shows the presenter's VIP offer label and
 * sends taps to the presenter.
 */
package drug.vokrug.messaging.chat.presentation.adapter

import android.view.View
import android.widget.Button
import drug.vokrug.messaging.R
import drug.vokrug.messaging.chat.presentation.IContract
import drug.vokrug.messaging.chat.presentation.viewmodel.VipOfferChatItem

class VipOfferViewHolder(root: View, presenter: IContract.IChatPresenter) : ChatItemHolder<VipOfferChatItem>(root, presenter) {

    /**
     * The item is not read, so the label comes from current presenter state each time a row is
     * bound.
     */
    override fun onBind(item: VipOfferChatItem) {
        itemView.findViewById<Button>(R.id.buy_vip).apply {
            text = presenter.vipOfferViewState.labelButton
            setOnClickListener { 
                presenter.clickOnBuyVip()
            }
        }
    }
}
