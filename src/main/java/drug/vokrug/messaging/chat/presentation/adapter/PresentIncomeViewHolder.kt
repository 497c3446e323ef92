/*
 * Renders an incoming gift message with the sender avatar, gift image and caption, plus reply
 * actions that send a vote or a gift back. onBind fills fields from the message and subscribes to
 * four presenter streams: sender, income text, vote answer state and present answer state. Each
 * stream updates its own views. The present answer stream also stores presentId, which the
 * gift-area click needs. Until that id arrives, a gift click is reported as handled but sends
 * nothing.
 */
package drug.vokrug.messaging.chat.presentation.adapter

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.messaging.R
import drug.vokrug.messaging.chat.domain.PresentMessage
import drug.vokrug.messaging.chat.presentation.IContract
import drug.vokrug.messaging.chat.presentation.viewmodel.MessageChatItem
import drug.vokrug.messaging.chat.presentation.viewmodel.PresentViewState
import drug.vokrug.messaging.chat.presentation.viewmodel.VoteViewState
import drug.vokrug.subscribeWithLogError
import drug.vokrug.uikit.widget.image.AvatarSize
import drug.vokrug.uikit.widget.image.showServerImage
import drug.vokrug.uikit.widget.image.showUserAvatar
import drug.vokrug.uikit.widget.shape.ShapeProvider
import drug.vokrug.user.User

class PresentIncomeViewHolder(root: View, presenter: IContract.IChatPresenter) : MessageViewHolder<PresentMessage>(root, presenter) {
    private val votePriceView: TextView = itemView.findViewById(R.id.vote_cost)
    private val presentView: ImageView = itemView.findViewById(R.id.present)
    private val presentCostView: TextView = itemView.findViewById(R.id.present_cost)
    private val avatarSender: ImageView = itemView.findViewById(R.id.avatar_sender)
    private val text: TextView = itemView.findViewById(R.id.text)
    private val bigPresent: ImageView = itemView.findViewById(R.id.big_present)
    private val caption: TextView = itemView.findViewById(R.id.caption)
    private val voteArea: View = itemView.findViewById(R.id.vote_wrapper)
    private val giftArea: View = itemView.findViewById(R.id.present_wrapper)
    private val actionsArea: FrameLayout = itemView.findViewById(R.id.actions_area)
    private val diamondEarnedChip: LinearLayout = itemView.findViewById(R.id.diamond_earned_chip)
    private val diamondEarnedText: TextView = itemView.findViewById(R.id.diamonds_earned_text)

    /**
     * Set only by onPresentStateChanged. While it is null, gift-area clicks send nothing.
     */
    private var presentId: Long? = null

    override fun onViewClicked(v: View): Boolean {
        // Returns true for either action area even when nothing is sent, and false for any other
        // view.
        var handled = true

        if (v == voteArea) {
            presenter.clickOnSendVote("chat.reply.gift")
        } else if (v == giftArea) {
            val giftId = this.presentId
            if (giftId != null) {
                presenter.clickOnSendGift(giftId, "chat.reply.gift")
            }
        } else {
            handled = false
        }

        return handled
    }

    override fun onBind(item: MessageChatItem) {
        super.onBind(item)
        message?.let {
            // The large image uses the received message's own mediaId. presentView instead shows
            // the reply gift taken from the presenter state.
            bigPresent.showServerImage(ImageType.GIFT.getBigRef(it.mediaId), ShapeProvider.ORIGINAL, 0)
        }

        val messageText = message?.text
        // Null or empty text hides the caption instead of leaving a blank line.
        if (messageText.isNullOrEmpty()) {
            caption.visibility = View.GONE
        } else {
            caption.visibility = View.VISIBLE
            caption.text = message?.text
        }
        voteArea.setOnClickListener(this)
        giftArea.setOnClickListener(this)
        compositeDisposable.add(
                presenter.getUser(item.message.senderId)
                        .subscribeWithLogError { onUserLoaded(it) })
        compositeDisposable.add(
                presenter.getIncomePresentText(message)
                        .subscribeWithLogError(text::setText))
        compositeDisposable.add(
                presenter.getVoteAnswerViewState(true)
                        .subscribeWithLogError(::onVoteStateChanged))
        compositeDisposable.add(
                presenter.getPresentAnswerViewState(true)
                        .subscribeWithLogError(::onPresentStateChanged))

        // `as?` yields null for a non-present message. That skips the chip block and leaves both
        // areas at their previous visibility.
        val message = item.message as? PresentMessage

        // Earned diamonds replace the reply actions with a chip
        message?.let { m ->
            val diamondEarned = m.earnedDiamonds
            // For example, earnedDiamonds 15 hides actionsArea and shows the chip reading "+ 15".
            // A value of 0 shows the actions and hides the chip, though its text is still set to
            // "+ 0".
            val hasDiamondEarned = diamondEarned > 0L
            actionsArea.visibility = if (hasDiamondEarned) View.GONE else View.VISIBLE
            diamondEarnedChip.visibility = if (hasDiamondEarned) View.VISIBLE else View.GONE
            diamondEarnedText.text = "+ $diamondEarned"
        }
    }

    private fun onUserLoaded(user: User) {
        avatarSender.showUserAvatar(user, ShapeProvider.CIRCLE, AvatarSize.Small, false)
    }

    private fun onVoteStateChanged(state: VoteViewState) {
        votePriceView.text = state.priceText
        votePriceView.visibility = state.visibility
    }

    private fun onPresentStateChanged(present: PresentViewState) {
        // The elvis return exits on a null id, leaving the previous presentId, image and price
        // text unchanged.
        presentId = present.presentId ?: return
        // `!!` is needed because a mutable property cannot be smart-cast. It was just assigned a
        // non-null value.
        val bigRef = ImageType.GIFT.getBigRef(presentId!!)
        presentView.showServerImage(bigRef, ShapeProvider.ORIGINAL, 0)
        presentCostView.visibility = present.visibility
        presentCostView.text = present.priceText
    }
}
