/*
 * Supplies the agreement fragment's dependencies: its own view model, built by the Dagger factory,
 * plus a navigator and a command provider.
 */
package com.lannetia.auth.presentation

import androidx.lifecycle.ViewModelProvider

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory
import drug.vokrug.uikit.navigation.CommandNavigatorViewModel
import drug.vokrug.uikit.navigation.ICommandNavigator
import drug.vokrug.uikit.navigation.INavigationCommandProvider

class AcceptAgreementAuthFragmentViewModelModule {

    fun provideCommandNavigator(fragment: AcceptAgreementAuthFragment): ICommandNavigator {
        // Both navigator methods fetch CommandNavigatorViewModel from the activity's store. They
        // therefore return one shared instance that outlives this fragment.
        val parentViewModel = ViewModelProvider(fragment.requireActivity()).get(CommandNavigatorViewModel::class.java)
        return parentViewModel
    }

    fun provideViewModel(
            fragment: AcceptAgreementAuthFragment,
            factory: DaggerViewModelFactory<AcceptAgreementViewModel>
    ): IAcceptAgreementViewModel {
        // Keyed to the fragment's own store, unlike the activity-scoped navigator.
        val viewModel = ViewModelProvider(fragment, factory).get(AcceptAgreementViewModel::class.java)
        return viewModel
    }

    fun provideCommandProvider(fragment: AcceptAgreementAuthFragment): INavigationCommandProvider {
        return ViewModelProvider(fragment.requireActivity()).get(CommandNavigatorViewModel::class.java)
    }
}
