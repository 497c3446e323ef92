/*
 * Binds the paid actions shown at the start of a chat. On bind it makes two subscriptions to the
 * presenter, one for the vote offer and one for the present offer. Each emitted state refreshes
 * the matching price label, its visibility and the click listener. Clicks go back to the presenter
 * with the fixed REFERRER tag.
 */
package drug.vokrug.messaging.chat.presentation.adapter

import android.view.View
import drug.vokrug.handleThrowable
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.messaging.chat.presentation.IContract
import drug.vokrug.messaging.chat.presentation.viewmodel.PresentViewState
import drug.vokrug.messaging.chat.presentation.viewmodel.StartShowilyChatItem
import drug.vokrug.messaging.chat.presentation.viewmodel.VoteViewState
import drug.vokrug.messaging.databinding.ViewChatStartWithPaymentBinding
import drug.vokrug.uikit.widget.image.showServerImage
import drug.vokrug.uikit.widget.shape.ShapeProvider

class StartShowilyViewHolder(
    root: View,
    presenter: IContract.IChatPresenter
) : ChatItemHolder<StartShowilyChatItem>(root, presenter) {

    private val binding: ViewChatStartWithPaymentBinding = ViewChatStartWithPaymentBinding.bind(itemView)

    fun updatePresentViewState(viewState: PresentViewState) = with(binding.viewChatReplyActions) {
        // The state must carry a present id here, because a null id throws before anything is
        // shown.
        val presentId = viewState.presentId!!
        val presentResource = ImageType.GIFT.getSmallRef(presentId)

        present.showServerImage(presentResource, ShapeProvider.ORIGINAL, 0)
        presentCost.price.visibility = viewState.visibility
        presentCost.price.text = viewState.priceText
        // Each new state replaces the listener, so a click always sends the id from the latest
        // present state.
        presentWrapper.setOnClickListener { onPresentClick(presentId, it) }
    }

    private fun onPresentClick(presentId: Long, view: View) {
        presenter.clickOnSendGift(presentId, REFERRER)
    }

    fun updateVoteViewState(viewState: VoteViewState) = with(binding.viewChatReplyActions) {
        voteCost.price.text = viewState.priceText
        voteCost.price.visibility = viewState.visibility
        // This listener is also replaced on each vote state, and a vote click passes only the
        // referrer, with no id.
        voteWrapper.setOnClickListener { onVoteClick(it) }
    }

    private fun onVoteClick(view: View) {
        presenter.clickOnSendVote(REFERRER)
    }

    override fun onBind(item: StartShowilyChatItem) {
        // Both subscriptions are added to compositeDisposable, and the same true argument is
        // passed to both presenter calls.
        compositeDisposable.add(
            presenter.getVoteAnswerViewState(true)
                .subscribe(this::updateVoteViewState, ::handleThrowable)
        )
        compositeDisposable.add(
            presenter.getPresentAnswerViewState(true)
                .subscribe(this::updatePresentViewState, ::handleThrowable)
        )
    }

    companion object {
        private const val REFERRER = "chat.impress"
    }
}
