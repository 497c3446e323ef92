/*
 * Gets a fragment-scoped BannerCarouselViewModel from the Dagger factory, so repeated calls for
 * one fragment return the same instance.
 */
package drug.vokrug.uikit.banners

import androidx.lifecycle.ViewModelProvider
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory

class BannerCarouselViewModelModule {

    fun provideViewModel(fragment: BannerCarouselFragment, factory: DaggerViewModelFactory<BannerCarouselViewModel>): IBannerCarouselViewModel =
            ViewModelProvider(fragment, factory)[BannerCarouselViewModel::class.java]

}
