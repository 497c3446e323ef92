/*
 * Drives the paid-account purchase screen. It loads the buying options for one subscription id,
 * fills the view with localized texts and support-button visibility, and turns clicks into a
 * purchase through the navigator. The options stream is tied to onCreateViewSubscription and the
 * support stream to onStartViewSubscription. selectedPurchaseOption is shared by the options
 * callback, the option clicks and buy(), so a purchase needs options to have arrived or an option
 * to have been tapped first.
 */
package drug.vokrug.inner.subscription.presentation

import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.UIScheduler
import drug.vokrug.clean.base.presentation.BaseCleanPresenter
import drug.vokrug.dagger.Components
import drug.vokrug.inner.subscription.domain.InnerSubscriptionUseCases
import drug.vokrug.messaging.chat.navigator.ISupportNavigator
import drug.vokrug.messaging.chat.navigator.SupportNavigationSource
import drug.vokrug.storeToComposite
import drug.vokrug.subscribeDefault

class PaidAccountPurchasePresenter(
        private val navigator: PaidAccountPurchaseNavigator,
        private val subscriptionId: Long,
        private val supportNavigator: ISupportNavigator,
        private val useCases: InnerSubscriptionUseCases
) : BaseCleanPresenter<IPaidAccountPurchaseView>(), IPaidAccountPurchasePresenter {

    /**
     * Null until options arrive or the user taps one; buy() does nothing while it is null.
     */
    private var selectedPurchaseOption: PurchaseOption? = null

    override fun adapterCreated() {
        // Options come from the use cases looked up here, not from the constructor ones. If none
        // are available, the list is never loaded.
        val useCases = Components.getInnerSubscriptionUseCases() ?: return
        val disposable = useCases.getBuyingOptionsFlow(subscriptionId)
                .subscribeOnIO()
                .observeOn(UIScheduler)
                .subscribeDefault { purchaseOptions ->
                    selectedPurchaseOption = purchaseOptions.firstOrNull()
                    view?.setPurchaseOptions(purchaseOptions, 0)
                }
        onCreateViewSubscription.add(disposable)
    }

    override fun onStart() {
        super.onStart()
        view?.setScreenTittleText(L10n.localizeSubscriptionTitle(subscriptionId))
        view?.setTitleText(L10n.localizeSubscriptionSubtitle(subscriptionId))
        view?.setSubtitleText(L10n.localizeSubscriptionInfo(subscriptionId))
        view?.setFinishBtnText(L10n.localize("vip_subscription_action_button"))
        view?.setBackgroundDrawable(R.drawable.business_background)
        Components.getCurrentUser()?.let { view?.setUserId(it.id) }
        useCases.supportAvaliableFlow()
                .subscribeOnIO()
                .observeOn(UIScheduler)
                .subscribeDefault { available -> view?.setSupportActionVisible(available) }
                .storeToComposite(onStartViewSubscription)
    }

    override fun clickOnPurchaseOption(purchaseOption: PurchaseOption) {
        // A tap on the option that is already selected buys it. A tap on a different option only
        // moves the selection and does not buy.
        if(selectedPurchaseOption == purchaseOption) {
            buy()
        } else {
            selectedPurchaseOption = purchaseOption
        }
    }

    override fun clickOnFinishBtn() {
        buy()
    }

    override fun clickOnSupport() {
        view?.activity?.apply {
            supportNavigator.showSupport(this, SupportNavigationSource.BusinessLock, true)
        }
    }

    private fun buy() {
        // Needs both an attached activity and a selected option; otherwise the click is ignored.
        view?.activity?.apply {
            selectedPurchaseOption?.let {
                navigator.makePurchase(this, it, subscriptionId)
            }
        }
    }
}
