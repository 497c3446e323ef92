/*
 * Provides the banner's view model through the fragment's ViewModelProvider, so the fragment
 * reuses one instance from its own store, built by the injected factory.
 */
package drug.vokrug.uikit.widget.banner

import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory

@Module
class CasinoBigBannerViewModelModule {
    @Provides
    fun provideViewModel(
        fragment: CasinoBigBanner,
        factory: DaggerViewModelFactory<CasinoBigBannerViewModel>,
    ): ICasinoBigBannerViewModel {
        return ViewModelProvider(fragment, factory).get(CasinoBigBannerViewModel::class.java)
    }
}
