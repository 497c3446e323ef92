/*
 * Makes Dagger generate an injector for GeoFilterFragment whose subcomponent installs
 * GeoFilterModule, the source of the fragment's dependencies.
 */
package drug.vokrug.geofilter.presentation

import dagger.Module
import dagger.android.ContributesAndroidInjector
import drug.vokrug.geofilter.dagger.GeoFilterModule

@Module
abstract class GeoFilterFragmentModule {

    @ContributesAndroidInjector(
        modules = [
            GeoFilterModule::class
        ]
    )
    abstract fun contributeGeoFilterFragment(): GeoFilterFragment
}
