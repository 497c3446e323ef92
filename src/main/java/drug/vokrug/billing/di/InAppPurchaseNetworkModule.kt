/*
 * Binds InAppPurchaseServerDataSource to its interface at network scope, so all dependents within
 * that scope share one instance.
 */
package drug.vokrug.billing.di

import dagger.Binds
import dagger.Module
import drug.vokrug.annotations.NetworkScope
import drug.vokrug.billing.data.IInAppPurchaseServerDataSource
import drug.vokrug.billing.data.InAppPurchaseServerDataSource

@Module
abstract class InAppPurchaseNetworkModule{

    @NetworkScope
    @Binds
    abstract fun bindIAPServerDataSource(dataSource: InAppPurchaseServerDataSource): IInAppPurchaseServerDataSource

}
