/*
 * Dagger members injector that writes a view model and a games provider straight into
 * GameListFragment's fields. injectMembers resolves the view model first, so an exception while
 * building it leaves both fields unset.
 */
package drug.vokrug.system.games.presentation;

import drug.vokrug.games.IAllGamesProvider;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class GameListFragment_MembersInjector implements MembersInjector<GameListFragment> {
  private final Provider<IGameListViewModel> viewModelProvider;

  private final Provider<IAllGamesProvider> gameListProvider;

  public GameListFragment_MembersInjector(Provider<IGameListViewModel> viewModelProvider,
      Provider<IAllGamesProvider> gameListProvider) {
    this.viewModelProvider = viewModelProvider;
    this.gameListProvider = gameListProvider;
  }

  public static MembersInjector<GameListFragment> create(
      Provider<IGameListViewModel> viewModelProvider,
      Provider<IAllGamesProvider> gameListProvider) {
    return new GameListFragment_MembersInjector(viewModelProvider, gameListProvider);
  }

  @Override
  public void injectMembers(GameListFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
    injectGameListProvider(instance, gameListProvider.get());
  }

  /**
   * Static setters assign the fields directly, so those fields cannot be private. The setters can
   * also be used on their own, without the providers.
   */
  public static void injectViewModel(GameListFragment instance, IGameListViewModel viewModel) {
    instance.viewModel=viewModel;
  }

  public static void injectGameListProvider(GameListFragment instance,
      IAllGamesProvider gameListProvider) {
    instance.gameListProvider=gameListProvider;
  }
}
