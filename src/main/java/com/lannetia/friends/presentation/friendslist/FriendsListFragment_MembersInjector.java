/*
 * Fills the two view-model fields of a FriendsListFragment from their providers. injectMembers
 * fetches the list view model first, then the main view model, and writes each one straight into
 * the fragment's field.
 */
package com.lannetia.friends.presentation.friendslist;

import com.lannetia.friends.presentation.IFriendsListMainViewModel;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class FriendsListFragment_MembersInjector implements MembersInjector<FriendsListFragment> {
  private final Provider<IFriendsListViewModel> viewModelProvider;

  private final Provider<IFriendsListMainViewModel> mainViewModelProvider;

  public FriendsListFragment_MembersInjector(
      Provider<IFriendsListViewModel> viewModelProvider,
      Provider<IFriendsListMainViewModel> mainViewModelProvider) {
    this.viewModelProvider = viewModelProvider;
    this.mainViewModelProvider = mainViewModelProvider;
  }

  /**
   * Each call fetches fresh values from both providers, so injecting the same fragment twice
   * replaces both fields with whatever the providers return at that time.
   */
  @Override
  public void injectMembers(FriendsListFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
    injectMainViewModel(instance, mainViewModelProvider.get());
  }

  public static MembersInjector<FriendsListFragment> create(
      Provider<IFriendsListViewModel> viewModelProvider,
      Provider<IFriendsListMainViewModel> mainViewModelProvider) {
    return new FriendsListFragment_MembersInjector(viewModelProvider, mainViewModelProvider);
  }

  /**
   * Assigns the field directly, so the fragment's viewModel field must be visible within this
   * package.
   */
  public static void injectViewModel(FriendsListFragment instance,
      IFriendsListViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectMainViewModel(FriendsListFragment instance,
      IFriendsListMainViewModel mainViewModel) {
    instance.mainViewModel = mainViewModel;
  }
}
