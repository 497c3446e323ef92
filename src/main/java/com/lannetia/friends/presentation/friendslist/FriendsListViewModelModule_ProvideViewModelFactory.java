/*
 * Supplies the IFriendsListViewModel for a FriendsListFragment through
 * FriendsListViewModelModule.provideViewModel. It passes that method the fragment and a
 * DaggerViewModelFactory for FriendsListViewModelImpl. Both are resolved from providers on each
 * get call, while the module is fixed at construction.
 */
package com.lannetia.friends.presentation.friendslist;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;

public final class FriendsListViewModelModule_ProvideViewModelFactory implements Factory<IFriendsListViewModel> {
  private final FriendsListViewModelModule module;

  private final Provider<FriendsListFragment> fragmentProvider;

  private final Provider<DaggerViewModelFactory<FriendsListViewModelImpl>> factoryProvider;

  public FriendsListViewModelModule_ProvideViewModelFactory(FriendsListViewModelModule module,
      Provider<FriendsListFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<FriendsListViewModelImpl>> factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public IFriendsListViewModel get() {
    // Resolves the fragment first and the view-model factory second, then delegates to the static
    // method with the stored module.
    return provideViewModel(module, fragmentProvider.get(), factoryProvider.get());
  }

  public static FriendsListViewModelModule_ProvideViewModelFactory create(
      FriendsListViewModelModule module, Provider<FriendsListFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<FriendsListViewModelImpl>> factoryProvider) {
    return new FriendsListViewModelModule_ProvideViewModelFactory(module, fragmentProvider, factoryProvider);
  }

  public static IFriendsListViewModel provideViewModel(FriendsListViewModelModule instance,
      FriendsListFragment fragment, DaggerViewModelFactory<FriendsListViewModelImpl> factory) {
    // A null from the module method turns into a NullPointerException here instead of being
    // returned to the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideViewModel(fragment, factory));
  }
}
