package drug.vokrug.uikit.widget.keyboard.chat

import android.widget.ImageView
import com.airbnb.lottie.LottieAnimationView
import drug.vokrug.L10n
import drug.vokrug.billing.PaidService
import drug.vokrug.emoticon.KeyboardOverlayChatGiftActions
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.uikit.widget.image.showServerImage
import drug.vokrug.uikit.widget.shape.ShapeProvider

/**
 * One page of the gift keyboard: the buy button's text, the cost shown under it (empty when the
 * item costs nothing or its paid service is unknown), the page's icon, and what a tap on the buy
 * button does. Each tap goes to the fragment's purchase actions provider as an action and an id.
 */
abstract class BuyableItem(protected val fragment: KeyboardOverlayChatGiftFragment) {
    /**
     * Shown on the buy button of this page.
     */
    abstract val buttonText: String
    abstract val costText: String

    abstract fun setIconToView(icon: ImageView, animation: LottieAnimationView)

    abstract fun onClick()

    /**
     * Empty when billing knows no paid service of this type. Otherwise it is the plural-localized
     * "billing_charged_coins" with that service's cost.
     */
    protected fun costOf(type: PaidService.Type): String {
        val paidService = fragment.billing.getPaidService(type) ?: return ""
        return L10n.localizePlural("billing_charged_coins", paidService.cost)
    }

    protected fun showPaymentServiceErrorDialog() {
        // This action carries no item, so 0L goes as the id.
        fragment.setGiftState(KeyboardOverlayChatGiftActions.SHOW_ERROR_DIALOG to 0L)
    }
}

/**
 * The first page: an up vote for the user, shown with its animation.
 */
class StartBuyItem(fragment: KeyboardOverlayChatGiftFragment) : BuyableItem(fragment) {
    override val buttonText: String = L10n.localize("action_button_vote_for")
    /**
     * Worked out once when the item is made, so a later change in billing is not shown here.
     */
    override val costText: String = costOf(PaidService.Type.VOTE)

    override fun setIconToView(icon: ImageView, animation: LottieAnimationView) {
        // The vote page shows the local animation in place of a server image.
        icon.visibility = android.view.View.GONE
        animation.visibility = android.view.View.VISIBLE
    }

    override fun onClick() {
        // An empty cost means the vote service is unknown, so the purchase can't be made.
        if (fragment.billing.getPaidService(PaidService.Type.VOTE) != null) {
            // A vote carries no item, so the id is 0L.
            fragment.setGiftState(KeyboardOverlayChatGiftActions.SEND_VOTE to 0L)
        } else {
            showPaymentServiceErrorDialog()
        }
    }
}

/**
 * A page for one promo gift, sent to the user as a present.
 */
class PromoGiftItem(fragment: KeyboardOverlayChatGiftFragment, private val giftId: Long) : BuyableItem(fragment) {
    /**
     * Fixed at construction, like the cost.
     */
    override val buttonText: String = L10n.localize("action_button_send_present")
    override val costText: String = costOf(PaidService.Type.PRESENT)

    override fun setIconToView(icon: ImageView, animation: LottieAnimationView) {
        icon.showServerImage(ImageType.GIFT.getBigRef(giftId), ShapeProvider.ORIGINAL)
    }

    override fun onClick() {
        // Looked up again on each tap, since costText was fixed when the item was made.
        if (fragment.billing.getPaidService(PaidService.Type.PRESENT) != null) {
            // The gift id rides as the second half of the pair.
            fragment.setGiftState(KeyboardOverlayChatGiftActions.SEND_GIFT to giftId)
        } else {
            showPaymentServiceErrorDialog()
        }
    }
}

/**
 * The last page: opens the gift store to choose another gift.
 */
class MoreGiftsItem(fragment: KeyboardOverlayChatGiftFragment) : BuyableItem(fragment) {
    override val buttonText: String = L10n.localize("action_choose_another_gift")
    /**
     * Opening the store costs nothing, so no cost line is shown.
     */
    override val costText: String = ""

    override fun setIconToView(icon: ImageView, animation: LottieAnimationView) {
        icon.showServerImage(ImageType.STICKER.getChoiceRef(MORE_GIFTS_STICKER_ID), ShapeProvider.ORIGINAL)
    }

    override fun onClick() {
        // No item is bought here, so the id is 0L.
        fragment.setGiftState(KeyboardOverlayChatGiftActions.SHOW_GIFT_STORE to 0L)
    }

    private companion object {
        /** The sticker the gift keyboard shows for "choose another gift". */
        const val MORE_GIFTS_STICKER_ID = 564L
    }
}
