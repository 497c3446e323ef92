/*
 * Decides whether to show an ad banner by checking the slot-ID map from the mediation use cases
 * for the requested placement. Only then does it hand the attach to the ads component, and it
 * returns the whole chain to the caller as a Completable.
 */
package drug.vokrug.ads.presentation

import io.reactivex.disposables.CompositeDisposable
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.lannetia.ads.domain.IYandexMediationUseCases
import drug.vokrug.ad.BannerZone
import drug.vokrug.ad.IAttachBannerNavigator
import drug.vokrug.annotations.UserScope
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.filterIsTrue
import drug.vokrug.system.component.ads.AdsComponent

@UserScope
class AttachBannerNavigatorImpl(
    private val adsComponent: AdsComponent,
    private val yandexMediationUseCases: IYandexMediationUseCases
) : IAttachBannerNavigator, IDestroyable {

    private val composite = CompositeDisposable()

    // Attaches the banner only if a slot is configured for the given placement
    override fun tryAttachBanner(
        activity: FragmentActivity,
        bannerHolder: FrameLayout,
        @BannerZone placementId: String,
        updateVisibility: Boolean,
    ): io.reactivex.Completable = yandexMediationUseCases
        .getSlotsIdsAsMap()
        .map { map -> map.containsKey(placementId) }
        .filterIsTrue()
        .flatMapCompletable { adsComponent.attachBanner(activity, bannerHolder, placementId, updateVisibility) }

    /**
     * Called through IDestroyable to release whatever composite holds. The Completable from
     * tryAttachBanner is returned rather than subscribed here, so its subscription belongs to the
     * caller.
     */
    override fun destroy() {
        composite.clear()
    }
}
