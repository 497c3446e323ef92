/*
 * Supplies the dialog fragment's view model under its interface type, so injected code depends on
 * ISaleTiersDialogFragmentViewModel rather than the concrete class.
 */
package com.lannetia.billing.sales.di

import androidx.lifecycle.ViewModelProvider

import com.lannetia.billing.sales.presentation.ISaleTiersDialogFragmentViewModel
import com.lannetia.billing.sales.presentation.SaleTiersDialogFragment
import com.lannetia.billing.sales.presentation.SaleTiersDialogFragmentViewModel

import dagger.Module
import dagger.Provides

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory

@Module
class SaleTiersDialogFragmentViewModelModule() {

    @Provides
    fun provideViewModelInterface(
        fragment: SaleTiersDialogFragment,
        factory: DaggerViewModelFactory<SaleTiersDialogFragmentViewModel>
    ): ISaleTiersDialogFragmentViewModel {
        // A ViewModelProvider scoped to the fragment returns the instance already stored for that
        // fragment, so the factory builds a new one only when none exists yet.
        return ViewModelProvider(fragment, factory).get(SaleTiersDialogFragmentViewModel::class.java)
    }
}
