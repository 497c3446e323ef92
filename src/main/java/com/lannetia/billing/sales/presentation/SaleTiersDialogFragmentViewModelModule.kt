/*
 * Dagger module that hands the dialog's view model to consumers through its MVI interface, typed
 * by general sale intents and sales view state.
 */
package com.lannetia.billing.sales.presentation

import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory
import drug.vokrug.clean.base.presentation.mvi.MviViewModel

@Module
class SaleTiersDialogFragmentViewModelModule {

    /**
     * The provider is keyed by the fragment's ViewModelStore, so repeated calls for one fragment
     * return the same instance, which the factory builds only the first time.
     */
    @Provides
    fun provideViewModelInterface(
            fragment: SaleTiersDialogFragment,
            factory: DaggerViewModelFactory<SaleTiersDialogFragmentViewModel>
    ): MviViewModel<GeneralSalesIntent, SalesViewState> =
            ViewModelProvider(fragment, factory)[SaleTiersDialogFragmentViewModel::class.java]
}
