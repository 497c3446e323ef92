/*
 * Shows a reply row with two tappable areas, one that sends a vote and one that sends a gift, both
 * reported to the presenter with the same source string. On bind it subscribes to two presenter
 * streams chosen by the positive flag. Their emissions fill the price labels and cache the gift id
 * that a later gift tap relies on.
 */
package drug.vokrug.messaging.chat.presentation.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.messaging.R
import drug.vokrug.messaging.chat.presentation.IContract
import drug.vokrug.messaging.chat.presentation.viewmodel.MessageChatItem
import drug.vokrug.messaging.chat.presentation.viewmodel.PresentViewState
import drug.vokrug.messaging.chat.presentation.viewmodel.VoteViewState
import drug.vokrug.subscribeWithLogError
import drug.vokrug.uikit.widget.image.showServerImage
import drug.vokrug.uikit.widget.shape.ShapeProvider

class ActionsVoteViewHolder(root: View, presenter: IContract.IChatPresenter, val positive: Boolean) : VoteViewHolder(root, presenter, positive) {
    /**
     * Set from the latest present state and null until the first one arrives, so a gift tap before
     * then is consumed without calling the presenter.
     */
    private var presentId: Long? = null

    private val votePriceView: TextView = itemView.findViewById(R.id.vote_cost)
    private val presentView: ImageView = itemView.findViewById(R.id.present)
    private val presentCostView: TextView = itemView.findViewById(R.id.present_cost)
    private val voteArea: View = itemView.findViewById(R.id.vote_wrapper)
    private val giftArea: View = itemView.findViewById(R.id.present_wrapper)

    /**
     * Both known areas return true even when nothing is sent; any other view returns false so it
     * is not treated as handled here.
     */
    override fun onViewClicked(v: View): Boolean = when (v) {
        voteArea -> { presenter.clickOnSendVote("chat.reply.vote"); true }
        giftArea -> { presentId?.let { presenter.clickOnSendGift(it, "chat.reply.vote") }; true }
        else -> false
    }

    override fun onBind(item: MessageChatItem) {
        super.onBind(item)
        voteArea.setOnClickListener(this)
        giftArea.setOnClickListener(this)
        // Each subscription is added to compositeDisposable; the positive flag selects which vote
        // and present answer streams are observed.
        compositeDisposable.add(presenter.getVoteAnswerViewState(positive).subscribeWithLogError { onBindVoteState(it) })
        compositeDisposable.add(presenter.getPresentAnswerViewState(positive).subscribeWithLogError { onBindPresentState(it) })
    }

    private fun onBindVoteState(state: VoteViewState) {
        votePriceView.text = state.priceText
        votePriceView.visibility = state.visibility
    }

    private fun onBindPresentState(state: PresentViewState) {
        presentId = state.presentId
        // The image is loaded only for a non-null id; with a null id presentView keeps whatever
        // image it showed before.
        presentId?.let {
            ImageType.GIFT.getSmallRef(it)
        }?.let { ref ->
            presentView.showServerImage(ref, ShapeProvider.ORIGINAL)
        }
        // Visibility and price text come straight from the state, independent of whether an id was
        // present.
        presentCostView.visibility = state.visibility
        presentCostView.text = state.priceText
    }
}
