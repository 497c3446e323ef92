/*
 * Registers an injector for FreePaymentBillingFragment whose subcomponent also installs
 * FreePaymentViewModelModule.
 */
package com.lannetia.billing.free.presentation

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class FreePaymentBillingFragmentModule {

    @ContributesAndroidInjector(modules = [FreePaymentViewModelModule::class])
    abstract fun contributeFragment(): FreePaymentBillingFragment
}
