/*
 * Base class for one ad provider's banner views; subclasses create and load the view and report
 * the result through onSuccessLoading or onFailureLoading. A successful load stores the view in
 * banner and records the time in lastUpdateTime. destroy clears banner at once but tears the view
 * down later on the UI thread. Load, error, click and show states are reported to statistics
 * through trackEvent.
 */
package drug.vokrug.system.component.ads

import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import drug.vokrug.utils.ThreadingUtils
import drug.vokrug.ad.BannerZone
import drug.vokrug.crash.CrashCollector
import drug.vokrug.dagger.Components
import drug.vokrug.stats.Statistics
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.utils.StringUtils
import io.reactivex.Maybe

abstract class BannerLoader<VIEW : View> constructor(val config: BannerConfig?) {

    companion object {
        const val TAG = "BANNER"
    }

    var banner: VIEW? = null

    var lastUpdateTime: Long = 0

    fun destroy() {
        // The view is captured locally because the field is set to null below, before the
        // UI-thread block runs.
        val bannerToDestroy = banner
        if (bannerToDestroy != null) {
            // уничтожение баннера выполняется в UI-потоке
            ThreadingUtils.runOnUIThread {
                try {
                    destroyBanner(bannerToDestroy)
                } catch (e: Exception) {
                    // A failing teardown is logged rather than thrown, since nothing on the UI
                    // thread would catch it.
                    CrashCollector.logException(e)
                }
            }
        }
        // Cleared synchronously, so callers see no banner even while the UI-thread teardown is
        // still queued.
        banner = null
    }

    /**
     * By default this only detaches the view from its FrameLayout parent, and a null view is
     * ignored; subclasses may override it.
     */
    open fun destroyBanner(banner: VIEW?) {
        banner ?: return
        releaseBanner(banner)
    }

    fun onFailureLoading(error: String, bannerView: VIEW?) {
        destroyBanner(bannerView)
        // The error event is sent with an empty placementId.
        trackEvent(State.ERROR_LOADING, "")
        Statistics.registerFailure("system.action", "banner.promo.$provider.onAdError.$error")
        // A failure from a view that is not the stored banner, such as an older request, leaves
        // the stored banner untouched.
        if (banner != bannerView) return
        banner = null
    }

    fun onSuccessLoading(bannerView: VIEW?, placementId: String?) {
        bannerView ?: return
        banner = bannerView
        trackEvent(State.LOADED, placementId)
        // Wall-clock milliseconds of the last successful load.
        lastUpdateTime = System.currentTimeMillis()
    }

    /**
     * удаляет banner из родительского FrameLayout, если он туда вставлен
     */
    fun releaseBanner(banner: VIEW?) {
        // A parent that is not a FrameLayout, or no parent, means nothing is removed.
        val bannerParentLayout: FrameLayout? = banner?.let { it.parent as? FrameLayout }
        bannerParentLayout?.let { bannerViewGroup -> bannerViewGroup.removeView(banner) }
    }

    /**
     * название рекламной сети, используется в статистике
     */
    abstract val provider: String

    abstract fun createBannerView(activity: FragmentActivity,
                                  bannerHolder: FrameLayout,
                                  @BannerZone placementId: String): VIEW

    abstract fun loadBanner(banner: VIEW?, @BannerZone placementId: String, checkPeriod: Boolean): Maybe<Boolean>

    fun trackEvent(state: State, placementId: String?) {
        // For example, ERROR_LOADING gives the action "banner.promo.<provider>.error_loading".
        val stateName = state.toString().lowercase()
        Statistics.systemAction("banner.promo.$provider.$stateName")

        val scheme = StringUtils.decapitalize(provider)
        when (state) {
            State.LOADED -> UnifyStatistics.clientAdvertisingLoaded(
                "",
                "",
                scheme,
                placementId,
                "banner"
            )
            State.SUCCESSFULLY_SHOWN -> UnifyStatistics.clientAdvertisingSuccessfullyShown(
                scheme,
                placementId,
                "banner"
            )
            State.CLICK -> UnifyStatistics.clientAdvertisingClick(
                scheme,
                placementId,
                "banner"
            )
            State.ERROR_LOADING -> UnifyStatistics.clientAdvertisingLoading(
                scheme,
                placementId,
                "banner"
            )
        }

        // Only clicks with a known placement are reported as a separate "user_banner_click" event.
        if (state == State.CLICK && placementId != null) {
            Components.getStatUseCases().reportEvent("user_banner_click", placementId)
        }
    }

    enum class State {
        LOADED, ERROR_LOADING, CLICK, SUCCESSFULLY_SHOWN
    }
}
