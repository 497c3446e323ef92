/*
 * Gives the container fragment's subcomponent its navigation types. Both providers fetch
 * CommandNavigatorViewModel from the host activity's ViewModelProvider, so the navigator and the
 * command provider are one instance, shared by every injection in that activity that asks for
 * either.
 */
package com.lannetia.offerwall.di

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.lannetia.offerwall.presentation.OfferwallContainerFragment
import dagger.Module
import dagger.Provides
import drug.vokrug.uikit.navigation.CommandNavigatorViewModel
import drug.vokrug.uikit.navigation.ICommandNavigator
import drug.vokrug.uikit.navigation.INavigationCommandProvider

@Module
class OfferwallContainerFragmentModule {

    @Provides
    fun provideCommandNavigator(fragment: OfferwallContainerFragment): ICommandNavigator {
        return ViewModelProvider(fragment.requireActivity()).get(CommandNavigatorViewModel::class.java)
    }

    @Provides
    fun provideCommandsProvider(fragment: OfferwallContainerFragment): INavigationCommandProvider {
        return ViewModelProvider(fragment.requireActivity()).get(CommandNavigatorViewModel::class.java)
    }
}
