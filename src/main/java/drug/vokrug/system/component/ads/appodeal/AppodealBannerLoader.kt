/*
 * Configures Appodeal banner behaviour and ties banner display to the lifecycle of one
 * FragmentActivity. Construction applies the smart-banner and 728x90 flags. If the cold-start
 * experiment is enabled, it also turns the experiment's segment filter on and switches it off
 * after coldStartPeriod ms. The first attachBanner installs statistics callbacks, shows the banner
 * and registers a lifecycle observer. hideBannerIfShown and destroy detach that observer so a
 * later attach starts over.
 */
package drug.vokrug.system.component.ads.appodeal

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.appodeal.ads.Appodeal
import com.appodeal.ads.BannerCallbacks

import drug.vokrug.stats.Statistics
import drug.vokrug.system.component.ads.BannerConfig

import io.reactivex.Flowable
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

class AppodealBannerLoader(bannerConfig: AppodealBannerConfig) {
    /**
     * Kept so destroy can cancel the pending filter reset if the loader goes away before the delay
     * ends.
     */
    private val coldStartDisposal: Disposable
    private var activityLifecycleObserver: LifecycleObserver? = null
    private var bannerOwnerActivity: FragmentActivity? = null

    init {
        // Example: with enabled true and coldStartPeriod 30000, the filter is set true now and
        // false 30 s later on RxJava's computation scheduler. When the experiment is disabled, the
        // filter drops the item and nothing is set.
        coldStartDisposal = Flowable.just(bannerConfig.coldStartExperiment)
                .filter { it.enabled }
                .doOnNext { experiment -> Appodeal.setSegmentFilter(experiment.segmentParameterName, true) }
                .delay(bannerConfig.coldStartExperiment.coldStartPeriod, TimeUnit.MILLISECONDS)
                .subscribe { experiment -> Appodeal.setSegmentFilter(experiment.segmentParameterName, false) }
        Appodeal.setSmartBanners(bannerConfig.smartBanners)
        Appodeal.set728x90Banners(bannerConfig.big728x90Banners)
    }

    /**
     * Shows banner if possible.
     *
     * @param activity non-null activity being shown
     * @param placementId banner zone
     */
    fun attachBanner(activity: FragmentActivity, @BannerConfig.BannerZone placementId: String) {

        // The observer field doubles as the attached flag. Any later call before hide or destroy
        // neither re-registers callbacks nor shows again, even for a different activity.
        if (activityLifecycleObserver == null) {
            Appodeal.setBannerCallbacks(object : BannerCallbacks {
                override fun onBannerExpired() {
                    Statistics.systemAction("banner.promo.Appodeal.expired")
                }

                override fun onBannerShown() {
                    Statistics.systemAction("banner.promo.Appodeal.show")
                }

                override fun onBannerLoaded(height: Int, isPrecache: Boolean) {
                    Statistics.systemAction("banner.promo.Appodeal.loaded")
                }

                override fun onBannerClicked() {
                    Statistics.systemAction("banner.promo.Appodeal.click")
                }

                override fun onBannerFailedToLoad() {
                    Statistics.systemAction("banner.promo.Appodeal.error")
                }
            })
            show(activity)
            val observer = object : LifecycleObserver {
                // Re-shows after a pause, since onPause only hides the banner and does not destroy
                // it.
                @OnLifecycleEvent(value = Lifecycle.Event.ON_RESUME)
                fun onResume() {
                    show(activity)
                }

                @OnLifecycleEvent(value = Lifecycle.Event.ON_PAUSE)
                fun onPause() {
                    Appodeal.hide(activity, 4)
                }

                @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
                fun onDestroy() {
                    // Releases the SDK banner and callbacks. removeLifecycleObserver also nulls
                    // the observer field, so a later attachBanner runs the full setup again.
                    Appodeal.destroy(4)
                    Appodeal.setBannerCallbacks(null)
                    removeLifecycleObserver()

                }
            }
            activityLifecycleObserver = observer
            activity.lifecycle.addObserver(observer)
            Statistics.systemAction("banner.promo.Appodeal.load")
            // Recorded so removeLifecycleObserver can reach the lifecycle it must unregister from.
            bannerOwnerActivity = activity
        }
    }

    private fun show(activity: FragmentActivity) {
        Appodeal.show(activity, 8)
    }

    fun hideBannerIfShown() {
        val activity = bannerOwnerActivity
        if (activity != null) {
            // Runs before bannerOwnerActivity is cleared, because removeLifecycleObserver needs
            // the activity to unregister. Reversing the order would leave the observer attached.
            removeLifecycleObserver()
            activityLifecycleObserver = null
            bannerOwnerActivity = null
            Appodeal.hide(activity, 4)
        }
    }

    fun destroy() {
        // As in hideBannerIfShown, the observer is removed while bannerOwnerActivity is still set.
        removeLifecycleObserver()
        coldStartDisposal.dispose()
        bannerOwnerActivity = null
    }

    /**
     * When either field is null nothing is unregistered, but the observer field is cleared all the
     * same.
     */
    private fun removeLifecycleObserver() {
        val observer = activityLifecycleObserver
        val activity = bannerOwnerActivity
        if (observer != null && activity != null) {
            activity.lifecycle?.removeObserver(observer)
        }
        activityLifecycleObserver = null
    }

    companion object {
        const val TAG = "Appodeal_banner_loader"
    }
}
