/*
 * Pairs each exchange interface with the class that implements it, so consumers can depend on the
 * data source, repository and use-case interfaces while these abstract functions name the concrete
 * classes.
 */
package drug.vokrug.activity.exchange.di

import drug.vokrug.activity.exchange.data.ExchangeServerDataSource
import drug.vokrug.activity.exchange.data.IExchangeDataSource
import drug.vokrug.activity.exchange.domain.ExchangeRepository
import drug.vokrug.activity.exchange.domain.ExchangeUseCases
import drug.vokrug.activity.exchange.domain.IExchangeRepository
import drug.vokrug.exchange.IExchangeUseCases

abstract class ExchangeModule {

    abstract fun provideExchangeDataSource(dataSource: ExchangeServerDataSource): IExchangeDataSource

    abstract fun provideExchangeRepository(repository: ExchangeRepository): IExchangeRepository

    abstract fun provideExchangeUseCases(useCases: ExchangeUseCases): IExchangeUseCases
}
