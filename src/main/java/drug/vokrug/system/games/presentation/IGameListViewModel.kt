/*
 * Declares what a game-list screen reads from its view model: casino promo and install flags, a
 * token, banners, bonus chips, and the game-launch preference.
 */
package drug.vokrug.system.games.presentation

import drug.vokrug.uikit.banners.BannerCarouselItemModel
import java.util.ArrayList

interface IGameListViewModel {

    fun casinoPromoEnabled(): Boolean

    fun isCasinoFirstEntry(): Boolean

    fun isCasinoInstalled(): Boolean

    fun getKamaToken(): String

    fun getAvailableBanners(): ArrayList<BannerCarouselItemModel>

    fun setGameToLaunchPref(gid: Int)

    fun getBonusChips(): String

    fun displayBonusChipsAmount(): Boolean
}
