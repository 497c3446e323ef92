/*
 * Dagger module that binds GeoSearchNavigatorImpl to IGeoSearchNavigator, so anything injecting
 * the navigator interface receives that implementation.
 */
package drug.vokrug.activity.material.main.geosearch.dagger

import dagger.Binds
import dagger.Module
import drug.vokrug.activity.material.main.geosearch.navigator.GeoSearchNavigatorImpl
import drug.vokrug.activity.material.main.geosearch.navigator.IGeoSearchNavigator

@Module
abstract class GeoSearchNavigatorModule {
    @Binds
    abstract fun navigator(navigator: GeoSearchNavigatorImpl): IGeoSearchNavigator
}
