/*
 * Dagger module binding GeoFilterUseCases as the implementation injected wherever
 * IGeoFilterUseCases is requested.
 */
package drug.vokrug.geofilter.dagger

import dagger.Binds
import dagger.Module
import drug.vokrug.geofilter.domain.GeoFilterUseCases
import drug.vokrug.geofilter.domain.IGeoFilterUseCases

@Module
abstract class GeoFilterModule {

    @Binds
    abstract fun getGeoFilterUseCase(useCases: GeoFilterUseCases): IGeoFilterUseCases
}
