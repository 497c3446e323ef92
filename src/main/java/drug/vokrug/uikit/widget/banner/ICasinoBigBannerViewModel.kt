/*
 * Contract between CasinoBigBanner and its view model, covering the visibility stream, display
 * content, wallet navigation and the dismissal preference.
 */
package drug.vokrug.uikit.widget.banner

import androidx.fragment.app.FragmentActivity
import io.reactivex.Flowable

interface ICasinoBigBannerViewModel {
    fun bannerVisibilityFlow(bannerType: Int, casinoEnabled: Boolean): Flowable<Boolean>
    fun getBackground(): Int
    fun openWalletFree(activity: FragmentActivity)
    fun getBannerTitleAndInfo(): Pair<String, String>
    fun setCasinoEnabledPref(enabled: Boolean)
}
