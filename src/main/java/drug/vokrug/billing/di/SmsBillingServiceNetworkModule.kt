/*
 * Dagger module for SMS billing that binds interfaces to implementations; the server and
 * repository bindings pair Sms-named classes with IPaidService-named interfaces, so look up these
 * exact names when tracing an injection.
 */
package drug.vokrug.billing.di

import dagger.Binds
import dagger.Module
import drug.vokrug.billing.data.sms.IPaidServiceServerDataSource
import drug.vokrug.billing.data.sms.ISmsBillingServiceLocalDataSource
import drug.vokrug.billing.data.sms.PaidServiceRepository
import drug.vokrug.billing.data.sms.SmsBillingServiceLocalDataSource
import drug.vokrug.billing.data.sms.SmsBillingServiceServerDataSource
import drug.vokrug.billing.domain.sms.IPaidServiceRepository

@Module
interface SmsBillingServiceNetworkModule {

    @Binds
    fun bindSmsBillingServiceServerDataSource(dataSource: SmsBillingServiceServerDataSource): IPaidServiceServerDataSource

    @Binds
    fun bindSmsBillingServiceLocalDataSource(dataSource: SmsBillingServiceLocalDataSource): ISmsBillingServiceLocalDataSource

    /**
     * Any class injecting IPaidServiceRepository receives a PaidServiceRepository through this
     * binding.
     */
    @Binds
    fun bindSmsBillingServiceRepository(repository: PaidServiceRepository): IPaidServiceRepository

}
