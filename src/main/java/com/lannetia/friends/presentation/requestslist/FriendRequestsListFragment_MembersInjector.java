/*
 * Fills the viewModel and mainViewModel fields of a FriendRequestsListFragment from two providers.
 * injectMembers resolves the requests-list view model and then the main view model, writing each
 * directly into the fragment. The main view model has the same IFriendsListMainViewModel type that
 * the friends list fragment receives.
 */
package com.lannetia.friends.presentation.requestslist;

import com.lannetia.friends.presentation.IFriendsListMainViewModel;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class FriendRequestsListFragment_MembersInjector implements MembersInjector<FriendRequestsListFragment> {
  private final Provider<IFriendRequestsListViewModel> viewModelProvider;

  private final Provider<IFriendsListMainViewModel> mainViewModelProvider;

  public FriendRequestsListFragment_MembersInjector(
      Provider<IFriendRequestsListViewModel> viewModelProvider,
      Provider<IFriendsListMainViewModel> mainViewModelProvider) {
    this.viewModelProvider = viewModelProvider;
    this.mainViewModelProvider = mainViewModelProvider;
  }

  @Override
  public void injectMembers(FriendRequestsListFragment instance) {
    // Both providers are asked on every call, so repeated injection overwrites both fields.
    injectViewModel(instance, viewModelProvider.get());
    injectMainViewModel(instance, mainViewModelProvider.get());
  }

  public static MembersInjector<FriendRequestsListFragment> create(
      Provider<IFriendRequestsListViewModel> viewModelProvider,
      Provider<IFriendsListMainViewModel> mainViewModelProvider) {
    return new FriendRequestsListFragment_MembersInjector(viewModelProvider, mainViewModelProvider);
  }

  public static void injectViewModel(FriendRequestsListFragment instance,
      IFriendRequestsListViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  /**
   * Direct field write, so the fragment's mainViewModel field must be reachable from this package.
   */
  public static void injectMainViewModel(FriendRequestsListFragment instance,
      IFriendsListMainViewModel mainViewModel) {
    instance.mainViewModel = mainViewModel;
  }
}
