/*
 * Dagger module binding GeoFilterNavigatorImpl as the implementation supplied wherever
 * IGeoFilterNavigator is injected.
 */
package drug.vokrug.geofilter.dagger

import dagger.Binds
import dagger.Module
import drug.vokrug.geofilter.navigator.GeoFilterNavigatorImpl
import drug.vokrug.geofilter.navigator.IGeoFilterNavigator

@Module
abstract class GeoFilterNavigatorModule {

    @Binds
    abstract fun navigator(navigator: GeoFilterNavigatorImpl): IGeoFilterNavigator
}
