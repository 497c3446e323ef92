/*
 * Drives the profile ad purchase screen. adapterCreated subscribes on the IO scheduler to the
 * buying options for the AD type and delivers them on the UI thread. Each delivery selects the
 * first option. onStart fills the title, ad text, ttl and labels from the ad data read through the
 * navigator. The finish button, or a second tap on the already selected option, runs buyAndFinish:
 * purchase if an option is selected, then save the ad data, then finish.
 */
package drug.vokrug.inner.subscription.presentation

import drug.vokrug.IOScheduler
import drug.vokrug.L10n
import drug.vokrug.UIScheduler
import drug.vokrug.clean.base.presentation.BaseCleanPresenter
import drug.vokrug.dagger.Components
import drug.vokrug.inner.subscription.domain.SubscriptionType
import drug.vokrug.subscribeDefault
import drug.vokrug.utils.StringUtils
import java.util.Calendar

class ProfileAdPurchasePresenter(private val navigator: ProfileAdPurchaseNavigator) : BaseCleanPresenter<IProfileAdPurchaseView>(), IProfileAdPurchasePresenter {

    /**
     * Stays null until a non-empty option list arrives. While it is null, buyAndFinish skips the
     * purchase but still saves and finishes.
     */
    private var selectedPurchaseOption: PurchaseOption? = null

    private fun onPurchaseOptionsReceived(data: List<PurchaseOption>) {
        // Every emission resets the selection to the first option and tells the view position 0 to
        // match. An empty list leaves the selection null.
        selectedPurchaseOption = data.firstOrNull()
        view?.setPurchaseOptions(data, 0)
    }

    private fun buyAndFinish() {
        // Without a view or activity, nothing happens at all, not even the save or the finish.
        val activity = view?.getActivity() ?: return
        selectedPurchaseOption?.let { option ->
            navigator.makePurchase(activity, option)
        }
        navigator.saveAdDataToServer(activity)
        navigator.finish(activity)
    }

    private fun getTtlText(serverTime: Long): String {
        val c = Calendar.getInstance()
        // Server time is converted to a local date, and its day and month are put into the
        // localized "profile_ad_ttl_date" string.
        c.time = Components.getIDateTimeUseCases().getLocalDate(serverTime)
        return L10n.localize("profile_ad_ttl_date", StringUtils.getDayAndMonth(c, false))
    }

    override fun adapterCreated() {
        val useCases = Components.getInnerSubscriptionUseCases() ?: return

        val flow = useCases.getBuyingOptionsFlow(SubscriptionType.AD.id)

        val disp = IOScheduler.subscribeOnIO(flow)
            .observeOn(UIScheduler.uiThread())
            .subscribeDefault { onPurchaseOptionsReceived(it) }
        onCreateViewSubscription.add(disp)
    }

    override fun clickOnFinishBtn() {
        buyAndFinish()
    }

    override fun clickOnPurchaseOption(purchaseOption: PurchaseOption) {
        // Data class equality compares duration and cost. For example, tapping option A selects A,
        // and tapping A again buys A.
        if (selectedPurchaseOption == purchaseOption) {
            buyAndFinish()
        } else {
            selectedPurchaseOption = purchaseOption
        }
    }

    override fun onStart() {
        super.onStart()
        val activity = view?.getActivity() ?: return
        val adText = navigator.getAdText(activity)
        val adTtl = navigator.getAdTtl(activity)
        view?.setActionBarTitle(L10n.localize("profile_ad_ttl"))
        view?.setText(adText)
        // Null and empty text both hide the ad text row.
        view?.setIsAdTextVisible(!(adText == null || adText.isEmpty()))
        // A missing ttl is formatted as 0L, but the ttl line stays hidden unless the ttl is
        // non-null and non-zero.
        view?.setTtl(getTtlText(adTtl ?: 0L))
        view?.setIsTtlTextVisible(adTtl != null && adTtl != 0L)
        // An adTtl of exactly 0 picks the buy strings here and on the button. Any other value,
        // including null, picks the prolong and save strings.
        view?.setTimeLabel(L10n.localize(if (adTtl == null || adTtl != 0L) "profile_ad_ttl_hint_prolong" else "profile_ad_ttl_hint_buy"))
        view?.setFinishBtnText(L10n.localize(if (adTtl == null || adTtl != 0L) "action_save_changes" else "action_ad_buy"))
    }
}
