/*
 * Dagger module that binds the geosearch repository and use-case interfaces to their Impl classes,
 * so consumers depend only on IGeoSearchRepository and IGeoSearchUseCases while Dagger builds the
 * concrete types.
 */
package drug.vokrug.activity.material.main.geosearch.dagger

import dagger.Binds
import dagger.Module
import drug.vokrug.activity.material.main.geosearch.data.GeoSearchRepositoryImpl
import drug.vokrug.activity.material.main.geosearch.domain.GeoSearchUseCasesImpl
import drug.vokrug.activity.material.main.geosearch.domain.IGeoSearchRepository
import drug.vokrug.activity.material.main.geosearch.domain.IGeoSearchUseCases

@Module
abstract class GeoSearchUserModule {
    @Binds
    abstract fun repository(repository: GeoSearchRepositoryImpl): IGeoSearchRepository

    @Binds
    abstract fun useCases(useCases: GeoSearchUseCasesImpl): IGeoSearchUseCases
}
