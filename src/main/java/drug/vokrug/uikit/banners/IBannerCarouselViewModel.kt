/*
 * Defines what the carousel UI consumes: a chip-balance banner stream, an auto-scroll delay read
 * from config, and mapping from item model to view state.
 */
package drug.vokrug.uikit.banners

import androidx.fragment.app.FragmentActivity
import io.reactivex.Flowable

interface IBannerCarouselViewModel {
    val playBannerViewStateFlow: Flowable<PlayBannerViewState>

    val bannerAutoScrollDelay: Long
    fun mapToViewState(
            itemModel: BannerCarouselItemModel,
            activity: FragmentActivity,
            isSingle: Boolean
    ): BannerViewState
}
