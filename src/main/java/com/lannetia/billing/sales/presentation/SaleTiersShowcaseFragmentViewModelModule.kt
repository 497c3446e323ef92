/*
 * Dagger module that hands the showcase view model to consumers through its MVI interface, typed
 * by showcase intents and showcase view state.
 */
package com.lannetia.billing.sales.presentation

import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory
import drug.vokrug.clean.base.presentation.mvi.MviViewModel

@Module
class SaleTiersShowcaseFragmentViewModelModule {

    /**
     * The provider is keyed by the fragment's ViewModelStore, so repeated calls for one fragment
     * return the same instance, which the factory builds only the first time.
     */
    @Provides
    fun provideViewModelInterface(
            fragment: SaleTiersShowcaseFragment,
            factory: DaggerViewModelFactory<SaleTiersShowcaseFragmentViewModel>
    ): MviViewModel<ShowcaseIntent, SaleShowcaseViewState> =
            ViewModelProvider(fragment, factory)[SaleTiersShowcaseFragmentViewModel::class.java]
}
