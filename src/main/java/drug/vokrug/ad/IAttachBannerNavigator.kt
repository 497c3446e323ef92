/*
 * Contract for placing a zone's banner into a host layout, reporting the outcome as a Completable.
 */
package drug.vokrug.ad

import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import io.reactivex.Completable

interface IAttachBannerNavigator {
    /**
     * placementId carries the BannerZone marker, and updateVisibility defaults to true.
     */
    fun tryAttachBanner(
        activity: FragmentActivity,
        bannerHolder: FrameLayout,
        @BannerZone placementId: String,
        updateVisibility: Boolean = true
    ): Completable
}
