/*
 * Supplies the IFriendsListMainViewModel for a FriendRequestsListFragment by calling
 * FriendRequestsListViewModelModule.provideMainViewModel with the fragment and a
 * DaggerViewModelFactory for FriendsListMainViewModelImpl. The factory type matches the one in the
 * friends list's main view model binding. Both fragments' modules therefore receive the same kind
 * of factory for their main view model.
 */
package com.lannetia.friends.presentation.requestslist;

import com.lannetia.friends.presentation.FriendsListMainViewModelImpl;
import com.lannetia.friends.presentation.IFriendsListMainViewModel;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;

public final class FriendRequestsListViewModelModule_ProvideMainViewModelFactory implements Factory<IFriendsListMainViewModel> {
  private final FriendRequestsListViewModelModule module;

  private final Provider<FriendRequestsListFragment> fragmentProvider;

  private final Provider<DaggerViewModelFactory<FriendsListMainViewModelImpl>> factoryProvider;

  public FriendRequestsListViewModelModule_ProvideMainViewModelFactory(
      FriendRequestsListViewModelModule module,
      Provider<FriendRequestsListFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<FriendsListMainViewModelImpl>> factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public IFriendsListMainViewModel get() {
    // The fragment and factory are resolved fresh on each call and passed along with the fixed
    // module instance.
    return provideMainViewModel(module, fragmentProvider.get(), factoryProvider.get());
  }

  public static FriendRequestsListViewModelModule_ProvideMainViewModelFactory create(
      FriendRequestsListViewModelModule module,
      Provider<FriendRequestsListFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<FriendsListMainViewModelImpl>> factoryProvider) {
    return new FriendRequestsListViewModelModule_ProvideMainViewModelFactory(module, fragmentProvider, factoryProvider);
  }

  public static IFriendsListMainViewModel provideMainViewModel(
      FriendRequestsListViewModelModule instance, FriendRequestsListFragment fragment,
      DaggerViewModelFactory<FriendsListMainViewModelImpl> factory) {
    // Throws a NullPointerException when the module returns null, so a missing main view model
    // fails here instead of being returned to the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideMainViewModel(fragment, factory));
  }
}
