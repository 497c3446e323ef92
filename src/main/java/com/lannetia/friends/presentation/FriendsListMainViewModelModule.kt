/*
 * Dagger module that provides IFriendsListMainViewModel as the FriendsListMainViewModelImpl held
 * by the fragment's ViewModelProvider.
 */
package com.lannetia.friends.presentation

import androidx.lifecycle.ViewModelProvider

import dagger.Module
import dagger.Provides

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory

@Module
class FriendsListMainViewModelModule {

    /**
     * ViewModelProvider returns the instance already stored for this fragment and uses the factory
     * only when none exists yet.
     */
    @Provides
    fun provideViewModel(
        fragment: FriendsListMainFragment,
        factory: DaggerViewModelFactory<FriendsListMainViewModelImpl>
    ): IFriendsListMainViewModel =
        ViewModelProvider(fragment, factory).get(FriendsListMainViewModelImpl::class.java)

}
