/*
 * Supplies the showcase fragment's view model under its interface type, so injected code depends
 * on ISaleTiersShowcaseFragmentViewModel rather than the concrete class.
 */
package com.lannetia.billing.sales.di

import androidx.lifecycle.ViewModelProvider

import com.lannetia.billing.sales.presentation.ISaleTiersShowcaseFragmentViewModel
import com.lannetia.billing.sales.presentation.SaleTiersShowcaseFragment
import com.lannetia.billing.sales.presentation.SaleTiersShowcaseFragmentViewModel

import dagger.Module
import dagger.Provides

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory

@Module
class SaleTiersShowcaseFragmentViewModelModule() {

    @Provides
    fun provideViewModelInterface(
        fragment: SaleTiersShowcaseFragment,
        factory: DaggerViewModelFactory<SaleTiersShowcaseFragmentViewModel>
    ): ISaleTiersShowcaseFragmentViewModel {
        // A ViewModelProvider scoped to the fragment returns the instance already stored for that
        // fragment, so the factory builds a new one only when none exists yet.
        return ViewModelProvider(fragment, factory).get(SaleTiersShowcaseFragmentViewModel::class.java)
    }
}
