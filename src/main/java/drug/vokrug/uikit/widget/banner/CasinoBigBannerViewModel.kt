/*
 * View model for the casino big banner. It decides banner visibility from quest availability, the
 * stored show preference, active sales and the caller's flag, and supplies fixed texts, background
 * and wallet navigation. The preference written by setCasinoEnabledPref is read back on every
 * visibility emission.
 */
package drug.vokrug.uikit.widget.banner

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import com.lannetia.billing.sales.ISalesUseCases
import drug.vokrug.L10n
import drug.vokrug.billing.ICasinoQuestsUseCases
import drug.vokrug.deeplink.IDeepLinkNavigator
import drug.vokrug.deeplink.IDeepLinkUseCases
import drug.vokrug.prefs.domain.IPrefsUseCases
import drug.vokrug.uikit.R
import io.reactivex.Flowable

class CasinoBigBannerViewModel(
    private val deeplinkNavigator: IDeepLinkNavigator,
    private val deeplinkUseCases: IDeepLinkUseCases,
    private val prefsUseCases: IPrefsUseCases,
    private val salesUseCases: ISalesUseCases,
    private val casinoQuestsUseCases: ICasinoQuestsUseCases
) : ViewModel(), ICasinoBigBannerViewModel {

    private val casinoEnabledPref: Boolean
        get() = prefsUseCases.get(CasinoBigBanner.SHOW_CASINO_PREF, true)

    private fun hasActiveSale(): Boolean {
        return salesUseCases.getSingleActiveSale() != null
    }

    override fun getBackground(): Int {
        return R.drawable.bg_casino_quests_banner
    }

    override fun bannerVisibilityFlow(bannerType: Int, casinoEnabled: Boolean): Flowable<Boolean> {
        // Emits only when the quests flow emits. For example, a casino promo with flag, preference
        // and sale all true but no quests yields false, while a quests promo yields hasQuests
        // alone.
        return casinoQuestsUseCases.hasCasinoQuestsFlow().map { hasQuests ->
            when (bannerType) {
                CasinoBigBanner.TYPE_QUESTS_PROMO -> hasQuests
                else -> casinoEnabled && casinoEnabledPref && hasActiveSale() && hasQuests
            }
        }
    }

    override fun openWalletFree(activity: FragmentActivity) {
        val intent = Intent().apply {
            data = deeplinkUseCases.getWalletFreeDeepLink()
        }
        // The deep link travels as the Intent's data; the completion callback does nothing.
        deeplinkNavigator.handleDeepLink(activity, intent) {}
    }

    override fun getBannerTitleAndInfo(): Pair<String, String> {
        return L10n.localize("casino_quests_big_banner_title") to L10n.localize("casino_small_promo_banner_no_chips")
    }

    override fun setCasinoEnabledPref(enabled: Boolean) {
        prefsUseCases.put(CasinoBigBanner.SHOW_CASINO_PREF, enabled)
    }

}
