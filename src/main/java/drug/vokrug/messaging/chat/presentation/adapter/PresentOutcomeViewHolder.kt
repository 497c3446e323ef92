/*
 * Binds a gift message into a chat row. The sender's avatar loads asynchronously through the
 * presenter, and that subscription is kept in the base holder's compositeDisposable. The gift's
 * large server image comes from the message's media id. The number of diamonds earned sets the
 * container tint and decides whether the diamond chip shows. Clicks hand the bound message back to
 * the presenter.
 */
package drug.vokrug.messaging.chat.presentation.adapter

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.isVisible

import kotlin.reflect.cast

import drug.vokrug.getAttrColor
import drug.vokrug.subscribeWithLogError
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.messaging.R
import drug.vokrug.messaging.chat.domain.PresentMessage
import drug.vokrug.messaging.chat.presentation.IContract
import drug.vokrug.messaging.chat.presentation.viewmodel.MessageChatItem
import drug.vokrug.uikit.widget.image.AvatarSize
import drug.vokrug.uikit.widget.image.showServerImage
import drug.vokrug.uikit.widget.image.showUserAvatar
import drug.vokrug.uikit.widget.shape.ShapeProvider

class PresentOutcomeViewHolder(
        root: View,
        presenter: IContract.IChatPresenter
) : MessageViewHolder<PresentMessage>(root, presenter) {

    private val presentContainer: LinearLayout = itemView.findViewById(R.id.present_container)
    private val avatarSender: ImageView = itemView.findViewById(R.id.avatar_sender)
    private val bigPresent: ImageView = itemView.findViewById(R.id.big_present)
    private val diamondEarnedChip: LinearLayout = itemView.findViewById(R.id.diamond_earned_chip)
    private val diamondEarnedText: TextView = itemView.findViewById(R.id.diamonds_earned_text)

    override fun onBind(item: MessageChatItem) {
        // Runs before `message` is read below; that property is supplied by the base holder.
        super.onBind(item)
        compositeDisposable.add(
                presenter.getUser(item.message.senderId)
                        .subscribeWithLogError { user ->
                            avatarSender.showUserAvatar(user, ShapeProvider.CIRCLE, AvatarSize.Small, false)
                        }
        )
        // Throws if `message` or its `mediaId` is null, so a bound gift must carry a media id.
        val bigRef = ImageType.GIFT.getBigRef(message?.mediaId!!)
        bigPresent.showServerImage(bigRef, ShapeProvider.ORIGINAL, 0)
        // `KClass.cast` throws if `item.message` is not a `PresentMessage`, so the `let` block
        // runs for every bound gift.
        PresentMessage::class.cast(item.message)?.let {
            val earnedDiamonds = it.earnedDiamonds
            // Only a positive count counts as earned. For example, 5 gives the elevation tint, a
            // visible chip and the text "+ 5". A count of 0 gives the mint tint and a hidden chip,
            // though the text is still set to "+ 0".
            val isEarnedDiamonds = earnedDiamonds > 0
            presentContainer.backgroundTintList = ColorStateList.valueOf(
                    if (isEarnedDiamonds) {
                        itemView.context.getAttrColor(R.attr.themeElevation02dp)
                    } else {
                        itemView.context.getAttrColor(R.attr.themeAccentMint)
                    }
            )
            diamondEarnedChip.isVisible = isEarnedDiamonds
            diamondEarnedText.text = "+ $earnedDiamonds"
        }
    }

    override fun onViewClicked(v: View): Boolean {
        // Returns true even when no message is bound, so the click is always reported as handled.
        message?.let { presenter.clickOnPresent(it) }
        return true
    }
}
