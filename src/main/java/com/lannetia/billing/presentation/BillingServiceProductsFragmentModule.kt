/*
 * Dagger module that generates an Android injector for BillingServiceProductsFragment and installs
 * the view model module in its subcomponent.
 */
package com.lannetia.billing.presentation

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class BillingServiceProductsFragmentModule {
    @ContributesAndroidInjector(
        modules = [BillingServiceViewModelModule::class]
    )
    abstract fun getFragment(): BillingServiceProductsFragment
}
