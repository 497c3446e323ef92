/*
 * Lets Dagger generate an Android injector for CasinoBigBanner so the fragment receives its
 * dependencies.
 */
package drug.vokrug.uikit.widget.banner

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class CasinoBigBannerModule {

    @ContributesAndroidInjector
    abstract fun getFragment(): CasinoBigBanner
}
