/*
 * Dagger module that gives the friends list fragment its two view models. Its own list view model
 * is scoped to the fragment. The main view model is scoped to the parent fragment, so that
 * instance lives as long as the parent rather than this fragment.
 */
package com.lannetia.friends.presentation.friendslist

import androidx.lifecycle.ViewModelProvider

import com.lannetia.friends.presentation.FriendsListMainViewModelImpl
import com.lannetia.friends.presentation.IFriendsListMainViewModel

import dagger.Module
import dagger.Provides

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory

@Module
class FriendsListViewModelModule {

    @Provides
    fun provideViewModel(
            fragment: FriendsListFragment,
            viewModelFactory: DaggerViewModelFactory<FriendsListViewModelImpl>
    ): IFriendsListViewModel =
            ViewModelProvider(fragment, viewModelFactory).get(FriendsListViewModelImpl::class.java)

    /**
     * requireParentFragment throws IllegalStateException when the fragment is not nested, so this
     * binding works only for a child fragment.
     */
    @Provides
    fun provideMainViewModel(
            fragment: FriendsListFragment,
            viewModelFactory: DaggerViewModelFactory<FriendsListMainViewModelImpl>
    ): IFriendsListMainViewModel =
            ViewModelProvider(fragment.requireParentFragment(), viewModelFactory).get(FriendsListMainViewModelImpl::class.java)
}
