/*
 * Binds the paid-service repository and its server data source to their interfaces. Both are
 * network-scoped, so each is created once and shared for the lifetime of that scope.
 */
package drug.vokrug.billing.di

import dagger.Binds
import dagger.Module
import drug.vokrug.annotations.NetworkScope
import drug.vokrug.billing.data.IPaidServiceServerDataSource
import drug.vokrug.billing.data.PaidServiceRepository
import drug.vokrug.billing.data.PaidServiceServerDataSource
import drug.vokrug.billing.domain.IPaidServiceRepository

@Module
abstract class PaidServiceBillingModule {

    @NetworkScope
    @Binds
    abstract fun bindPaidServiceRepo(repo: PaidServiceRepository): IPaidServiceRepository

    /**
     * This binding has the same scope as the repository binding above.
     */
    @NetworkScope
    @Binds
    abstract fun bindPaidServiceServerDataSource(dataSource: PaidServiceServerDataSource): IPaidServiceServerDataSource
}
