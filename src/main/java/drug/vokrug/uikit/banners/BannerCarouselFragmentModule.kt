/*
 * Makes Dagger generate the injector that AndroidSupportInjection uses to fill
 * BannerCarouselFragment's fields.
 */
package drug.vokrug.uikit.banners

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class BannerCarouselFragmentModule {
    @ContributesAndroidInjector
    abstract fun contributeBannerCarouselFragment(): BannerCarouselFragment
}
