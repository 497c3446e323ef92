/*
 * Dagger module mapping the date-time and text interfaces to their concrete classes by returning
 * the injected instance as is.
 */
package drug.vokrug.dagger

import dagger.Module
import dagger.Provides
import drug.vokrug.datetime.data.DateTimeRepository
import drug.vokrug.datetime.domain.DateTimeUseCases
import drug.vokrug.datetime.domain.IDateTimeRepository
import drug.vokrug.datetime.domain.IDateTimeUseCases
import drug.vokrug.text.domain.ITextUseCases
import drug.vokrug.text.domain.TextUseCases

@Module
class UtilsNetworkModule {

    /**
     * These providers carry no scope annotation, so an instance is shared only if the concrete
     * class is scoped itself. Otherwise each request gets a fresh object.
     */
    @Provides
    internal fun provideIDateTimeRepository(dateTimeRepository: DateTimeRepository): IDateTimeRepository {
        return dateTimeRepository
    }

    @Provides
    internal fun provideIDateTimeUseCases(dateTimeUseCases: DateTimeUseCases): IDateTimeUseCases {
        return dateTimeUseCases
    }

    @Provides
    internal fun provideITextUseCases(textUseCases: TextUseCases): ITextUseCases {
        return textUseCases
    }
}
