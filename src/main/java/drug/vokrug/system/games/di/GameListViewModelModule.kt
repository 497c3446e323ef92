/*
 * Supplies the game list view model, exposed through its interface and scoped to the given
 * fragment.
 */
package drug.vokrug.system.games.di

import androidx.lifecycle.ViewModelProvider
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory
import drug.vokrug.system.games.presentation.GameListFragment
import drug.vokrug.system.games.presentation.GameListViewModel
import drug.vokrug.system.games.presentation.IGameListViewModel

class GameListViewModelModule {

    fun provideViewModel(
        fragment: GameListFragment,
        factory: DaggerViewModelFactory<GameListViewModel>
    ): IGameListViewModel {
        // The provider returns the instance already stored for this fragment if there is one;
        // otherwise the factory creates it.
        return ViewModelProvider(fragment, factory).get(GameListViewModel::class.java)
    }

}
