/*
 * Dagger module binding the session statistics repository and use cases to their interfaces. Both
 * bindings are user-scoped, so one user component shares a single repository, the same one
 * SessionStatisticsUseCasesImpl uses for its sent flags.
 */
package drug.vokrug.statistics.di

import dagger.Binds
import dagger.Module
import drug.vokrug.annotations.UserScope
import drug.vokrug.statistics.data.SessionStatisticsRepositoryImpl
import drug.vokrug.statistics.domain.ISessionStatisticsRepository
import drug.vokrug.statistics.domain.ISessionStatisticsUseCases
import drug.vokrug.statistics.domain.SessionStatisticsUseCasesImpl

@Suppress("unused")
@Module
abstract class StatisticsModule {
    @UserScope
    @Binds
    abstract fun bindSessionStatisticsRepository(repository: SessionStatisticsRepositoryImpl): ISessionStatisticsRepository

    @UserScope
    @Binds
    abstract fun bindSessionStatisticsUseCases(useCases: SessionStatisticsUseCasesImpl): ISessionStatisticsUseCases
}
