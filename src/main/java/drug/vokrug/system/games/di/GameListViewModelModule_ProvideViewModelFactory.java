/*
 * Dagger factory that supplies IGameListViewModel by handing the current GameListFragment and the
 * view model factory to GameListViewModelModule.provideViewModel. Both providers are queried on
 * every get. The module's result must be non-null: a null fails with an exception instead of being
 * injected.
 */
package drug.vokrug.system.games.di;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.system.games.presentation.GameListFragment;
import drug.vokrug.system.games.presentation.GameListViewModel;
import drug.vokrug.system.games.presentation.IGameListViewModel;

public final class GameListViewModelModule_ProvideViewModelFactory implements Factory<IGameListViewModel> {
  private final GameListViewModelModule module;

  private final Provider<GameListFragment> fragmentProvider;

  private final Provider<DaggerViewModelFactory<GameListViewModel>> factoryProvider;

  public GameListViewModelModule_ProvideViewModelFactory(GameListViewModelModule module,
      Provider<GameListFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<GameListViewModel>> factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public IGameListViewModel get() {
    // The fragment is resolved before the view model factory, in the parameter order of
    // provideViewModel.
    return provideViewModel(module, fragmentProvider.get(), factoryProvider.get());
  }

  /**
   * Only stores the module and the providers; nothing is resolved until get is called.
   */
  public static GameListViewModelModule_ProvideViewModelFactory create(GameListViewModelModule module,
      Provider<GameListFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<GameListViewModel>> factoryProvider) {
    return new GameListViewModelModule_ProvideViewModelFactory(module, fragmentProvider, factoryProvider);
  }

  public static IGameListViewModel provideViewModel(GameListViewModelModule instance,
      GameListFragment fragment,
      DaggerViewModelFactory<GameListViewModel> factory) {
    // checkNotNullFromProvides throws on a null result from the module method and otherwise
    // returns it unchanged.
    return Preconditions.checkNotNullFromProvides(instance.provideViewModel(fragment, factory));
  }
}
