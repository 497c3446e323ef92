/*
 * Supplies the landing fragment's dependencies from ViewModel stores: the view model is kept in
 * the fragment's store, while the navigator is kept in the host activity's store, so the navigator
 * outlives the fragment and is shared with the activity's other screens.
 */
package com.lannetia.auth.dagger

import androidx.lifecycle.ViewModelProvider
import com.lannetia.auth.presentation.AuthLandingViewModelImpl
import com.lannetia.auth.presentation.IAuthLandingViewModel
import com.lannetia.auth.presentation.LandingAuthFragment
import dagger.Module
import dagger.Provides
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory
import drug.vokrug.uikit.navigation.CommandNavigatorViewModel
import drug.vokrug.uikit.navigation.ICommandNavigator
import drug.vokrug.uikit.navigation.INavigationCommandProvider

/**
 * The landing auth screen's view model, and the activity's command navigator through which it
 * sends navigation commands and the screen reads them.
 */
@Module
class AuthLandingViewModelModule {
    @Provides
    fun provideAuthLandingViewModel(
        fragment: LandingAuthFragment,
        factory: DaggerViewModelFactory<AuthLandingViewModelImpl>
    ): IAuthLandingViewModel {
        // The factory builds the instance only on the first request; later calls for the same
        // fragment return the one already in its store.
        return ViewModelProvider(fragment, factory).get(AuthLandingViewModelImpl::class.java)
    }

    @Provides
    fun provideCommandNavigator(fragment: LandingAuthFragment): ICommandNavigator {
        // requireActivity throws IllegalStateException when the fragment is not attached, so this
        // must run after attach.
        return ViewModelProvider(fragment.requireActivity()).get(CommandNavigatorViewModel::class.java)
    }

    @Provides
    fun provideCommandProvider(fragment: LandingAuthFragment): INavigationCommandProvider {
        // Same store and same class as provideCommandNavigator, so the sender and the reader of
        // commands are one object seen through two interfaces.
        return ViewModelProvider(fragment.requireActivity()).get(CommandNavigatorViewModel::class.java)
    }
}
