/*
 * Supplies the ViewModel from the fragment's own store, so it survives configuration changes but
 * not the fragment. Both navigation interfaces come from the activity's store.
 */
package com.lannetia.billing.free.presentation

import androidx.lifecycle.ViewModelProvider

import dagger.Module
import dagger.Provides

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory
import drug.vokrug.uikit.navigation.CommandNavigatorViewModel
import drug.vokrug.uikit.navigation.ICommandNavigator
import drug.vokrug.uikit.navigation.INavigationCommandProvider

@Module
class FreePaymentViewModelModule {

    @Provides
    fun provideViewModel(
        freePaymentBillingFragment: FreePaymentBillingFragment,
        factory: DaggerViewModelFactory<FreePaymentViewModelImpl>
    ): IFreePaymentViewModel =
        ViewModelProvider(freePaymentBillingFragment, factory)[FreePaymentViewModelImpl::class.java]

    /**
     * Both providers look up CommandNavigatorViewModel in the same activity store, so they return
     * one shared instance, and commands sent through the navigator arrive on the provider's flow.
     */
    @Provides
    fun provideCommandNavigator(
        fragment: FreePaymentBillingFragment
    ): ICommandNavigator =
        ViewModelProvider(fragment.requireActivity())[CommandNavigatorViewModel::class.java]

    @Provides
    fun provideCommandProvider(
        fragment: FreePaymentBillingFragment
    ): INavigationCommandProvider =
        ViewModelProvider(fragment.requireActivity())[CommandNavigatorViewModel::class.java]
}
