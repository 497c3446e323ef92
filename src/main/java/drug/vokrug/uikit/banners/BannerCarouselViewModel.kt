/*
 * Gives the banner carousel three things: an auto-scroll delay from config, a stream of
 * play-banner states built from the user's balance, and a mapping from item models to
 * BannerViewState with a deep-link click action. Nothing is cached. Each read of the two
 * properties queries config again or builds a new chain over the balance flow.
 */
package drug.vokrug.uikit.banners

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import drug.vokrug.L10n
import drug.vokrug.StringUtils
import drug.vokrug.billing.Balance
import drug.vokrug.billing.IBalanceRepository
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.deeplink.IDeepLinkNavigator
import io.reactivex.Flowable

class BannerCarouselViewModel(
        private val configUseCases: IConfigUseCases,
        private val deepLinkNavigator: IDeepLinkNavigator,
        private val balanceRepository: IBalanceRepository
) : ViewModel(), IBannerCarouselViewModel {

    override val bannerAutoScrollDelay: Long
        get() {
            val autoScrollConfig = configUseCases.getSafeJson(Config.BANNER_CAROUSEL_AUTOSCROLL, BannerCarouselAutoScrollConfig::class.java)
            return autoScrollConfig.bannerAutoScrollDelayMills
        }

    /**
     * Each Balance emitted upstream yields exactly one PlayBannerViewState.
     */
    override val playBannerViewStateFlow: Flowable<PlayBannerViewState>
        get() = balanceRepository
            .balanceFlow
            .map { balance -> buildPlayBannerViewState(balance) }

    override fun mapToViewState(itemModel: BannerCarouselItemModel, activity: FragmentActivity, isSingle: Boolean): BannerViewState =
            BannerViewState(itemModel.icon, itemModel.titleText, itemModel.infoText, itemModel.btnText, isSingle) {
                // An empty deeplink makes the button click a no-op, so the navigator is never
                // called with it.
                if (itemModel.onClickDeeplink.isNotEmpty()) {
                    deepLinkNavigator.handleDeepLink(activity, itemModel.onClickDeeplink)
                }
            }

    companion object {
        /**
         * The banner is visible only when the chip count is positive. For example, 0 chips hides
         * it, while 1500 shows it with that balance formatted as text.
         */
        private fun buildPlayBannerViewState(balance: Balance) = PlayBannerViewState(
                visible = balance.casinoChips > 0,
                titleText = L10n.localize("play_promo_banner_title"),
                infoText = L10n.localize("play_promo_banner_info"),
                chipsBalance = StringUtils.getFormattedBalanceString(balance.casinoChips),
            )
    }
}
