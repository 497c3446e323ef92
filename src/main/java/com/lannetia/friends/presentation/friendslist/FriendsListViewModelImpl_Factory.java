/*
 * Builds a FriendsListViewModelImpl from friends use cases and user use cases held behind
 * providers. The providers are stored at construction and only resolved when get runs.
 */
package com.lannetia.friends.presentation.friendslist;

import dagger.internal.Factory;
import javax.inject.Provider;
import drug.vokrug.user.IFriendsUseCases;
import drug.vokrug.user.IUserUseCases;

public final class FriendsListViewModelImpl_Factory implements Factory<FriendsListViewModelImpl> {
  private final Provider<IFriendsUseCases> friendsUseCasesProvider;

  private final Provider<IUserUseCases> userUseCasesProvider;

  public FriendsListViewModelImpl_Factory(Provider<IFriendsUseCases> friendsUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider) {
    this.friendsUseCasesProvider = friendsUseCasesProvider;
    this.userUseCasesProvider = userUseCasesProvider;
  }

  /**
   * Fetches the friends use cases first, then the user use cases, and passes both to newInstance,
   * so each call yields a new view model instance.
   */
  @Override
  public FriendsListViewModelImpl get() {
    return newInstance(friendsUseCasesProvider.get(), userUseCasesProvider.get());
  }

  public static FriendsListViewModelImpl_Factory create(
      Provider<IFriendsUseCases> friendsUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider) {
    return new FriendsListViewModelImpl_Factory(friendsUseCasesProvider, userUseCasesProvider);
  }

  /**
   * Can be called directly when both use cases are already resolved.
   */
  public static FriendsListViewModelImpl newInstance(IFriendsUseCases friendsUseCases,
      IUserUseCases userUseCases) {
    return new FriendsListViewModelImpl(friendsUseCases, userUseCases);
  }
}
