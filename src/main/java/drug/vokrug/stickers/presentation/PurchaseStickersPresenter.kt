/*
 * Drives a sticker-pack purchase dialog: it reads the stat source and category id from fragment
 * arguments, loads that category with its stickers on start, and chooses the button and price
 * texts from the category's price, duration and timestamp. On create it listens for purchase
 * results for the category and dismisses the dialog when a result is true. The buy and get-free
 * clicks start the billing or VIP flow only while the view has an activity. Subscriptions are
 * stored in the start and create view composites.
 */
package drug.vokrug.stickers.presentation

import android.os.Bundle
import drug.vokrug.L10n
import drug.vokrug.billing.IBillingNavigator
import drug.vokrug.clean.base.presentation.BaseCleanPresenter
import drug.vokrug.datetime.domain.IDateTimeUseCases
import drug.vokrug.handleThrowable
import drug.vokrug.sticker.IStickersUseCases
import drug.vokrug.storeToComposite
import drug.vokrug.uikit.widget.keyboard.chat.StickerViewItem
import drug.vokrug.vip.IVipNavigator

class PurchaseStickersPresenter(
        fragmentBundle: Bundle,
        private val stickersUseCases: IStickersUseCases,
        private val dateTimeUseCases: IDateTimeUseCases,
        private val vipNavigator : IVipNavigator,
        private val billingNavigator: IBillingNavigator
) : BaseCleanPresenter<IContract.IPurchaseStickersCleanView>(), IContract.IPurchaseStickersPresenter {

    companion object {
        private const val TAG = "PurchaseStickersPresenter"
    }

    /**
     * The defaults apply when the fragment arguments lack these keys.
     */
    private val statSource = fragmentBundle.getString("drug.vokrug.stickers.presentation.BUNDLE_SOURCE", "")
    private val categoryId = fragmentBundle.getLong("drug.vokrug.stickers.presentation.BUNDLE_CATEGORY_ID", 0L)

    override fun onStart() {
        super.onStart()
        stickersUseCases.getCategoryWithStickers(categoryId)
                .map { (category, stickers) -> category to stickers.map { s -> StickerViewItem(s.id, false) } }
                .subscribe({ (category, items) ->
                    val price = category.price
                    // A null duration or timestamp counts as 0, so that category falls through to
                    // a later branch.
                    val duration = category.duration ?: 0L
                    val timestamp = category.timestamp ?: 0L
                    val btnText: String
                    val priceText: String
                    // Branches are checked in order: priced subscription, one-time price, free
                    // with expiry, free; e.g. price 50 and duration 30 picks the subscribe text
                    // pluralized for 30.
                    when {
                        (duration > 0L) && (price > 0L) -> {
                            btnText = L10n.localizePlural("sticker_subscribe", duration.toInt())
                            priceText = L10n.localizePlural("billing_charged_coins", price.toInt())
                        }
                        price > 0L -> {
                            btnText = L10n.localize("sticker_purchase")
                            priceText = L10n.localizePlural("billing_charged_coins", price.toInt())
                        }
                        timestamp > 0L -> {
                            // Example: 36 hours left gives 129600000 / 86400000 = 1, plus 1, so 2
                            // days.
                            val expires = timestamp - dateTimeUseCases.getServerTime()
                            // remaining whole days, counting the current one
                            val days = (expires / 86400000L + 1L).toInt()
                            btnText = L10n.localizePlural("sticker_activate_till", days)
                            priceText = ""
                            // Only the free branches hide these views; the priced branches leave
                            // visibility unchanged.
                            view?.setVisibleGetFreeButton(false)
                            view?.setVisiblePriceText(false)
                        }
                        else -> {
                            btnText = L10n.localize("sticker_activate")
                            priceText = ""
                            view?.setVisibleGetFreeButton(false)
                            view?.setVisiblePriceText(false)
                        }
                    }
                    view?.setPriceText(priceText)
                    view?.setPurchaseButtonText(btnText)
                    view?.submitData(items)
                },
                {
                    handleThrowable(it)
                })
                .storeToComposite(onStartViewSubscription)
    }

    override fun onCreate() {
        super.onCreate()
        // With no view or activity at this point, no purchase-result listener is registered.
        view?.activity?.let { activity ->
            billingNavigator.getPurchaseStickerPackResult(activity, "PurchaseStickersPresenter", categoryId)
                .subscribe({
                    dismissDialogIfTrueOnCreate(it)
                },
                {
                    handleThrowable(it)
                })
                .storeToComposite(onCreateViewSubscription)
        }
    }

    override fun getFreeClicked() {
        val activity = view?.activity
        if (activity != null) {
            vipNavigator.launchFromStickers(activity, statSource)
            view?.dismissDialog()
        }
    }

    override fun buyClicked() {
        val activity = view?.activity
        if (activity != null) {
            // This result is stored in the create-view composite, alongside the listener
            // registered in onCreate.
            billingNavigator.purchaseStickerPack(activity, TAG, categoryId, statSource)
                    .subscribe({
                        dismissDialogIfTrueOnBuy(it)
                    },
                    {
                        handleThrowable(it)
                    })
                    .storeToComposite(onCreateViewSubscription)
        }
    }

    /**
     * The dialog closes only on a true result; false leaves it open.
     */
    private fun dismissDialogIfTrueOnCreate(it: Boolean) {
        if (it) {
            view?.dismissDialog()
        }
    }

    private fun dismissDialogIfTrueOnBuy(it: Boolean) {
        if (it) {
            view?.dismissDialog()
        }
    }
}
