/*
 * Supplies the screen's MVI view model from a ViewModelProvider owned by the fragment. The same
 * BillingServiceViewModel instance is therefore reused across configuration changes, and it is
 * created through the Dagger factory.
 */
package com.lannetia.billing.presentation

import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory
import drug.vokrug.clean.base.presentation.mvi.MviViewModel

@Module
class BillingServiceViewModelModule {
    @Provides
    fun provideViewModel(fragment: BillingServiceProductsFragment, factory: DaggerViewModelFactory<BillingServiceViewModel>): MviViewModel<BillingServiceIntent, BillingServiceViewState> {
        // Returned as the MviViewModel interface, so the fragment sees only intent and state
        // types.
        return ViewModelProvider(fragment, factory).get(BillingServiceViewModel::class.java)
    }
}
