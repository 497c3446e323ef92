/*
 * Backs the games list screen with values read from user, sales, config, deep link,
 * dynamic-feature and preference sources. Each getter queries its source on every call; the only
 * held state is the constructor's kamaToken. One A/B test drives two answers: casinoPromoEnabled
 * checks it directly, and isCasinoFirstEntry passes it to the preference lookup along with the
 * key. setGameToLaunchPref is the one method that writes, storing the chosen game id under a fixed
 * key.
 */
package drug.vokrug.system.games.presentation

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel
import com.lannetia.billing.sales.ISalesUseCases
import com.lannetia.billing.sales.domain.CasinoPromoConfig
import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.auth.domain.AbTest
import drug.vokrug.capitalize
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.deeplink.IDeepLinkUseCases
import drug.vokrug.dfm.IDynamicFeatureInstaller
import drug.vokrug.prefs.domain.IPrefsUseCases
import drug.vokrug.uikit.banners.BannerCarouselItemModel
import drug.vokrug.user.IUserUseCases
import java.util.ArrayList

@StabilityInferred(parameters = 0)
class GameListViewModel(
    private var kamaToken: String,
    private val userUseCases: IUserUseCases,
    private val salesUseCases: ISalesUseCases,
    private val deeplinkUseCases: IDeepLinkUseCases,
    private val configUseCases: IConfigUseCases,
    private val dynamicFeatureInstaller: IDynamicFeatureInstaller,
    private val prefs: IPrefsUseCases
) : ViewModel(), IGameListViewModel {

    override fun getKamaToken(): String {
        return kamaToken
    }

    override fun isCasinoInstalled(): Boolean {
        // The class name checked here is the same one startGame in GameListAdapter loads by name.
        return dynamicFeatureInstaller.isInstalled("casino", "drug.vokrug.games.CasinoLauncher")
    }

    /**
     * The coins banner is always first. The chips banner is added second only for a casino promo
     * sale, so the list holds one or two items.
     */
    override fun getAvailableBanners(): ArrayList<BannerCarouselItemModel> {
        val availableBanners = ArrayList<BannerCarouselItemModel>()
        availableBanners.add(BannerCarouselItemModel(
            R.drawable.ic_coins_medium,
            L10n.localize("coins_promo_banner_title"),
            L10n.localize("casino_big_banner_info"),
            L10n.localize("offerwall_button").capitalize(),
            deeplinkUseCases.getWalletFreeDeepLink().toString()
        ))
        val sale = salesUseCases.getSingleActiveSale()
        // A null sale skips the promo check and leaves only the coins banner.
        if (sale != null && salesUseCases.isCasinoPromoSale(sale)) {
            availableBanners.add(BannerCarouselItemModel(
                R.drawable.ic_chips_box,
                L10n.localize("chips_promo_banner_title"),
                L10n.localize("chips_promo_banner_info"),
                L10n.localize("buy_coins_btn"),
                deeplinkUseCases.getWalletDeeplink().toString()
            ))
        }
        return availableBanners
    }

    override fun displayBonusChipsAmount(): Boolean {
        // Reads the displayEnterBonusChips flag from the CASINO_PROMO config entry, parsed as
        // CasinoPromoConfig.
        return configUseCases.getSafeJson(Config.CASINO_PROMO, CasinoPromoConfig::class.java).displayEnterBonusChips
    }

    override fun getBonusChips(): String {
        // Users who already have a casino account get an empty string, which hides the bonus group
        // because GameItemViewHolder requires non-empty text.
        return if (!userUseCases.currentUserHasCasinoAccount()) salesUseCases.getBonusCasinoChips() else ""
    }

    override fun casinoPromoEnabled(): Boolean {
        return userUseCases.currentUserActiveAbTest.contains(AbTest.Active.CASINO_PROMO_AVAILABLE)
    }

    override fun isCasinoFirstEntry(): Boolean {
        // Whether the A/B test is active is passed to the lookup together with the
        // "CasinoFirstEntry" key.
        return prefs.get("CasinoFirstEntry", userUseCases.currentUserActiveAbTest.contains(AbTest.Active.CASINO_PROMO_AVAILABLE))
    }

    override fun setGameToLaunchPref(gameId: Int) {
        // The game id is stored under the fixed "PREFS_GAME_ID_FOR_LAUNCH" key just before
        // GameListFragment opens GamesLoadFragment.
        prefs.put("PREFS_GAME_ID_FOR_LAUNCH", gameId)
    }
}
