/*
 * Declares a Dagger module with no bindings, so including it contributes nothing.
 */
package drug.vokrug.billing.di

import dagger.Module

@Module
class HuaweiInAppPurchaseModule {
}
