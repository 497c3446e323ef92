/*
 * Supplies the balance screen's view model as IBalanceViewModel, using the fragment itself as the
 * scope that owns it.
 */
package com.lannetia.uikit.balance.di

import androidx.lifecycle.ViewModelProvider

import com.lannetia.uikit.balance.presentation.BalanceViewFragment
import com.lannetia.uikit.balance.presentation.BalanceViewModel
import com.lannetia.uikit.balance.presentation.IBalanceViewModel

import dagger.Module
import dagger.Provides

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory

@Module
class BalanceViewModelModule {
    @Provides
    fun getViewModel(fragment: BalanceViewFragment, factory: DaggerViewModelFactory<BalanceViewModel>): IBalanceViewModel {
        // Tying the provider to the fragment returns the existing BalanceViewModel while that
        // fragment's store lives; the factory builds one only on first request.
        return ViewModelProvider(fragment, factory).get(BalanceViewModel::class.java)
    }
}
