/*
 * Dagger module for MT billing that binds each of the server data source, local data source and
 * repository interfaces to its concrete class, so injecting an interface supplies that class.
 */
package drug.vokrug.billing.di

import dagger.Binds
import dagger.Module
import drug.vokrug.billing.data.mt.IMtBillingServiceLocalDataSource
import drug.vokrug.billing.data.mt.IMtBillingServiceServerDataSource
import drug.vokrug.billing.data.mt.MtBillingServiceLocalDataSource
import drug.vokrug.billing.data.mt.MtBillingServiceRepository
import drug.vokrug.billing.data.mt.MtBillingServiceServerDataSource
import drug.vokrug.billing.domain.mt.IMtBillingServiceRepository

@Module
interface MtBillingServiceNetworkModule {

    /**
     * Binds methods have no body: Dagger creates the parameter itself and hands it out wherever
     * the return type is requested.
     */
    @Binds
    fun bindMtBillingServiceServerDataSource(dataSource: MtBillingServiceServerDataSource): IMtBillingServiceServerDataSource

    @Binds
    fun bindMtBillingServiceLocalDataSource(dataSource: MtBillingServiceLocalDataSource): IMtBillingServiceLocalDataSource

    @Binds
    fun bindMtBillingServiceRepository(repository: MtBillingServiceRepository): IMtBillingServiceRepository

}
