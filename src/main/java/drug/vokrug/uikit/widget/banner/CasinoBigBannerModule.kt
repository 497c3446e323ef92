package drug.vokrug.uikit.widget.banner

import dagger.Module

@Module
abstract class CasinoBigBannerModule {

    /**
     * Provides the fragment that CasinoBigBannerViewModelModule scopes its view model to.
     */
    abstract fun getFragment(): CasinoBigBanner
}
