/*
 * Supplies an IFavoritesListViewModel by resolving the fragment and a DaggerViewModelFactory for
 * FavoritesListViewModel, then handing both to FavoritesViewModelModule.provideViewModel. The
 * static provideViewModel does the actual work and can be called directly with already-resolved
 * values. The constructor and create only store the module and the two providers.
 */
package com.lannetia.friends.di;

import com.lannetia.friends.presentation.favorites.FavoritesListFragment;
import com.lannetia.friends.presentation.favorites.FavoritesListViewModel;
import com.lannetia.friends.presentation.favorites.IFavoritesListViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;

import javax.inject.Provider;

public final class FavoritesViewModelModule_ProvideViewModelFactory implements Factory<IFavoritesListViewModel> {
  /**
   * The module is kept as a plain reference rather than a provider, so every get() call goes
   * through this same module object.
   */
  private final FavoritesViewModelModule module;

  private final Provider<FavoritesListFragment> fragmentProvider;

  private final Provider<DaggerViewModelFactory<FavoritesListViewModel>> factoryProvider;

  public FavoritesViewModelModule_ProvideViewModelFactory(FavoritesViewModelModule module,
      Provider<FavoritesListFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<FavoritesListViewModel>> factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public IFavoritesListViewModel get() {
    // Both providers are resolved at call time, fragment first and then factory, not when this
    // object is built.
    return provideViewModel(module, fragmentProvider.get(), factoryProvider.get());
  }

  public static FavoritesViewModelModule_ProvideViewModelFactory create(
      FavoritesViewModelModule module,
      Provider<FavoritesListFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<FavoritesListViewModel>> factoryProvider) {
    return new FavoritesViewModelModule_ProvideViewModelFactory(module, fragmentProvider, factoryProvider);
  }

  public static IFavoritesListViewModel provideViewModel(FavoritesViewModelModule instance,
      FavoritesListFragment fragment,
      DaggerViewModelFactory<FavoritesListViewModel> factory) {
    // checkNotNullFromProvides throws if the module method returns null, so a caller of this path
    // never receives a null view model.
    return Preconditions.checkNotNullFromProvides(instance.provideViewModel(fragment, factory));
  }
}
