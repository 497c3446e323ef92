/*
 * Supplies an IFriendsListMainViewModel by resolving the hosting FriendsListMainFragment and a
 * DaggerViewModelFactory for FriendsListMainViewModelImpl, then delegating to
 * FriendsListMainViewModelModule.provideViewModel. The module is held directly, while the other
 * two inputs stay behind providers until get() runs.
 */
package com.lannetia.friends.presentation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;

import javax.inject.Provider;

public final class FriendsListMainViewModelModule_ProvideViewModelFactory implements Factory<IFriendsListMainViewModel> {
  /**
   * Stored as a plain reference, so the same module object serves every get() call.
   */
  private final FriendsListMainViewModelModule module;

  private final Provider<FriendsListMainFragment> fragmentProvider;

  private final Provider<DaggerViewModelFactory<FriendsListMainViewModelImpl>> factoryProvider;

  public FriendsListMainViewModelModule_ProvideViewModelFactory(
      FriendsListMainViewModelModule module, Provider<FriendsListMainFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<FriendsListMainViewModelImpl>> factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public IFriendsListMainViewModel get() {
    // The fragment and the factory are fetched on each call, in that order, before the static
    // helper runs.
    return provideViewModel(module, fragmentProvider.get(), factoryProvider.get());
  }

  public static FriendsListMainViewModelModule_ProvideViewModelFactory create(
      FriendsListMainViewModelModule module, Provider<FriendsListMainFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<FriendsListMainViewModelImpl>> factoryProvider) {
    return new FriendsListMainViewModelModule_ProvideViewModelFactory(module, fragmentProvider, factoryProvider);
  }

  public static IFriendsListMainViewModel provideViewModel(FriendsListMainViewModelModule instance,
      FriendsListMainFragment fragment, DaggerViewModelFactory<FriendsListMainViewModelImpl> factory) {
    // A null result from the module method raises an exception here instead of being returned, so
    // the view model handed out is never null. This method passes the fragment and factory
    // arguments through without checking them.
    return Preconditions.checkNotNullFromProvides(instance.provideViewModel(fragment, factory));
  }
}
