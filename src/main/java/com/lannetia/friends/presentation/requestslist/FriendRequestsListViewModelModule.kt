/*
 * Dagger provisions that get the requests list fragment's view models from ViewModelProvider, so
 * instances outlive configuration changes instead of being created on each injection.
 */
package com.lannetia.friends.presentation.requestslist

import androidx.lifecycle.ViewModelProvider

import com.lannetia.friends.presentation.FriendsListMainViewModelImpl
import com.lannetia.friends.presentation.IFriendsListMainViewModel

import dagger.Module
import dagger.Provides

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory

@Module
class FriendRequestsListViewModelModule {

    @Provides
    fun provideViewModel(
        fragment: FriendRequestsListFragment,
        factory: DaggerViewModelFactory<FriendRequestsListViewModelImpl>
    ): IFriendRequestsListViewModel {
        // Scoped to this fragment, so repeated lookups for the same fragment return the same
        // instance.
        return ViewModelProvider(fragment, factory)[FriendRequestsListViewModelImpl::class.java]
    }

    @Provides
    fun provideMainViewModel(
        fragment: FriendRequestsListFragment,
        factory: DaggerViewModelFactory<FriendsListMainViewModelImpl>
    ): IFriendsListMainViewModel {
        // Scoped to the parent fragment, so this screen shares the main view model with other
        // children of that parent; requireParentFragment throws if there is no parent fragment.
        return ViewModelProvider(fragment.requireParentFragment(), factory)[FriendsListMainViewModelImpl::class.java]
    }
}
