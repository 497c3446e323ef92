/*
 * Creates FriendRequestsListViewModelImpl instances from friends use cases and user use cases. The
 * providers are kept at construction and resolved only inside get.
 */
package com.lannetia.friends.presentation.requestslist;

import dagger.internal.Factory;
import javax.inject.Provider;
import drug.vokrug.user.IFriendsUseCases;
import drug.vokrug.user.IUserUseCases;

public final class FriendRequestsListViewModelImpl_Factory implements Factory<FriendRequestsListViewModelImpl> {
  private final Provider<IFriendsUseCases> friendsUseCasesProvider;

  private final Provider<IUserUseCases> userUseCasesProvider;

  public FriendRequestsListViewModelImpl_Factory(
      Provider<IFriendsUseCases> friendsUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider) {
    this.friendsUseCasesProvider = friendsUseCasesProvider;
    this.userUseCasesProvider = userUseCasesProvider;
  }

  @Override
  public FriendRequestsListViewModelImpl get() {
    // Friends use cases are fetched before user use cases. Each call passes them to newInstance,
    // which builds a new view model every time.
    return newInstance(friendsUseCasesProvider.get(), userUseCasesProvider.get());
  }

  public static FriendRequestsListViewModelImpl_Factory create(
      Provider<IFriendsUseCases> friendsUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider) {
    return new FriendRequestsListViewModelImpl_Factory(friendsUseCasesProvider, userUseCasesProvider);
  }

  /**
   * Lets callers that already hold resolved use cases build the view model without any provider.
   */
  public static FriendRequestsListViewModelImpl newInstance(IFriendsUseCases friendsUseCases,
      IUserUseCases userUseCases) {
    return new FriendRequestsListViewModelImpl(friendsUseCases, userUseCases);
  }
}
