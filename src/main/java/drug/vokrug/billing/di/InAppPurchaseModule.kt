/*
 * Binds the in-app purchase service navigator and the Google and Huawei provider data sources to
 * their interfaces, one instance each per user scope. Because these are @Binds methods, each
 * implementation needs its own injectable constructor.
 */
package drug.vokrug.billing.di

import com.lannetia.billing.InAppPurchaseServiceNavigator
import dagger.Binds
import dagger.Module
import drug.vokrug.annotations.UserScope
import drug.vokrug.billing.data.google.GoogleInAppPurchaseProviderDataSource
import drug.vokrug.billing.data.google.IGoogleInAppPurchaseProviderDataSource
import drug.vokrug.billing.data.huawei.HuaweiInAppPurchaseProviderDataSource
import drug.vokrug.billing.data.huawei.IHuaweiInAppPurchaseProviderDataSource
import drug.vokrug.billing.navigator.InAppPurchaseServiceNavigatorImpl

@Module
abstract class InAppPurchaseModule {

    @UserScope
    @Binds
    abstract fun bindNavigator(navigator: InAppPurchaseServiceNavigatorImpl): InAppPurchaseServiceNavigator

    /**
     * Callers that depend on the interfaces never name the store-specific classes.
     */
    @UserScope
    @Binds
    abstract fun bindGoogleIAPDataSource(dataSource: GoogleInAppPurchaseProviderDataSource): IGoogleInAppPurchaseProviderDataSource

    @UserScope
    @Binds
    abstract fun bindHuaweiIAPDataSource(dataSource: HuaweiInAppPurchaseProviderDataSource): IHuaweiInAppPurchaseProviderDataSource
}
