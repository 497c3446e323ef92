/*
 * Binds BillingServerDataSourceImpl as IBillingServerDataSource, so every dependent within one
 * network scope shares a single instance.
 */
package drug.vokrug.billing.di

import dagger.Binds
import dagger.Module
import drug.vokrug.annotations.NetworkScope
import drug.vokrug.billing.data.BillingServerDataSourceImpl
import drug.vokrug.billing.data.IBillingServerDataSource

@Module
abstract class BillingNetworkModule {

    @NetworkScope
    @Binds
    abstract fun bindServerDataSource(dataSource: BillingServerDataSourceImpl): IBillingServerDataSource
}
