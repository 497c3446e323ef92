/*
 * Supplies the IFriendsListMainViewModel for a FriendsListFragment by delegating to
 * FriendsListViewModelModule.provideMainViewModel. get resolves the fragment and the
 * DaggerViewModelFactory for FriendsListMainViewModelImpl. It then passes both, with the stored
 * module, to the static provideMainViewModel, which rejects a null result.
 */
package com.lannetia.friends.presentation.friendslist;

import com.lannetia.friends.presentation.FriendsListMainViewModelImpl;
import com.lannetia.friends.presentation.IFriendsListMainViewModel;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;

public final class FriendsListViewModelModule_ProvideMainViewModelFactory implements Factory<IFriendsListMainViewModel> {
  /**
   * The module is held as a plain instance, not a provider, so every get call goes through the
   * same module object.
   */
  private final FriendsListViewModelModule module;

  private final Provider<FriendsListFragment> fragmentProvider;

  private final Provider<DaggerViewModelFactory<FriendsListMainViewModelImpl>> factoryProvider;

  public FriendsListViewModelModule_ProvideMainViewModelFactory(FriendsListViewModelModule module,
      Provider<FriendsListFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<FriendsListMainViewModelImpl>> factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public IFriendsListMainViewModel get() {
    // The fragment is fetched before the factory, and both are fetched anew on each call.
    return provideMainViewModel(module, fragmentProvider.get(), factoryProvider.get());
  }

  public static FriendsListViewModelModule_ProvideMainViewModelFactory create(
      FriendsListViewModelModule module, Provider<FriendsListFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<FriendsListMainViewModelImpl>> factoryProvider) {
    return new FriendsListViewModelModule_ProvideMainViewModelFactory(module, fragmentProvider, factoryProvider);
  }

  public static IFriendsListMainViewModel provideMainViewModel(FriendsListViewModelModule instance,
      FriendsListFragment fragment,
      DaggerViewModelFactory<FriendsListMainViewModelImpl> factory) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers of get never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideMainViewModel(fragment, factory));
  }
}
