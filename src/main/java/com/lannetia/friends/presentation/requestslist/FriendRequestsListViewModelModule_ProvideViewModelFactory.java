/*
 * Supplies the IFriendRequestsListViewModel for a FriendRequestsListFragment through
 * FriendRequestsListViewModelModule.provideViewModel. It gives that method the fragment and a
 * DaggerViewModelFactory typed for FriendRequestsListViewModelImpl. The providers are resolved on
 * every get, but the module instance is not.
 */
package com.lannetia.friends.presentation.requestslist;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;

public final class FriendRequestsListViewModelModule_ProvideViewModelFactory implements Factory<IFriendRequestsListViewModel> {
  private final FriendRequestsListViewModelModule module;

  private final Provider<FriendRequestsListFragment> fragmentProvider;

  /**
   * Typed for the requests-list implementation, unlike the factory for the main view model, which
   * is typed for FriendsListMainViewModelImpl.
   */
  private final Provider<DaggerViewModelFactory<FriendRequestsListViewModelImpl>> factoryProvider;

  public FriendRequestsListViewModelModule_ProvideViewModelFactory(
      FriendRequestsListViewModelModule module,
      Provider<FriendRequestsListFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<FriendRequestsListViewModelImpl>> factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public IFriendRequestsListViewModel get() {
    // Fetches the fragment first, then the factory, and passes both with the module to the static
    // method below.
    return provideViewModel(module, fragmentProvider.get(), factoryProvider.get());
  }

  public static FriendRequestsListViewModelModule_ProvideViewModelFactory create(
      FriendRequestsListViewModelModule module,
      Provider<FriendRequestsListFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<FriendRequestsListViewModelImpl>> factoryProvider) {
    return new FriendRequestsListViewModelModule_ProvideViewModelFactory(module, fragmentProvider, factoryProvider);
  }

  public static IFriendRequestsListViewModel provideViewModel(
      FriendRequestsListViewModelModule instance, FriendRequestsListFragment fragment,
      DaggerViewModelFactory<FriendRequestsListViewModelImpl> factory) {
    // A null from the module method is turned into a NullPointerException instead of being
    // returned.
    return Preconditions.checkNotNullFromProvides(instance.provideViewModel(fragment, factory));
  }
}
