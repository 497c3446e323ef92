/*
 * Supplies the agreement bottom sheet's dependencies: its view model, a navigator and a command
 * provider, plus two values read from its arguments bundle. Those values are the stat source and
 * the auth type, and each has a fixed default.
 */
package com.lannetia.auth.presentation

import androidx.lifecycle.ViewModelProvider

import drug.vokrug.auth.domain.AuthType
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory
import drug.vokrug.uikit.navigation.CommandNavigatorViewModel
import drug.vokrug.uikit.navigation.ICommandNavigator
import drug.vokrug.uikit.navigation.INavigationCommandProvider

class AcceptAgreementBSViewModelModule {

    fun provideCommandNavigator(fragment: AuthAgreementBottomSheet): ICommandNavigator {
        // The same activity-scoped CommandNavigatorViewModel serves as both the navigator and the
        // command provider.
        val parentViewModel = ViewModelProvider(
                fragment.requireActivity()
        ).get(CommandNavigatorViewModel::class.java)
        return parentViewModel
    }

    fun provideViewModel(
            fragment: AuthAgreementBottomSheet,
            factory: DaggerViewModelFactory<AuthAgreementBSViewModel>
    ): IAuthAgreementBSViewModel {
        // Keyed to the bottom sheet's own store and created through the Dagger factory.
        val viewModel = ViewModelProvider(fragment, factory).get(AuthAgreementBSViewModel::class.java)
        return viewModel
    }

    fun provideCommandProvider(fragment: AuthAgreementBottomSheet): INavigationCommandProvider {
        return ViewModelProvider(fragment.requireActivity()).get(CommandNavigatorViewModel::class.java)
    }

    fun authStatSource(fragment: AuthAgreementBottomSheet): String {
        // Falls back to "LandingScreen" when the sheet has no arguments or their source is null.
        var authSource = "LandingScreen"
        fragment.arguments?.let {
            AuthAgreementBottomSheetArgs.fromBundle(it).source?.let {
                authSource = it
            }
        }
        return authSource
    }


    fun authType(fragment: AuthAgreementBottomSheet): AuthType {
        // GOOGLE is used when the arguments are missing or carry no type.
        var authType = AuthType.GOOGLE
        fragment.arguments?.let {
            AuthAgreementBottomSheetArgs.fromBundle(it).type?.let {
                authType = it
            }
        }
        return authType
    }
}
