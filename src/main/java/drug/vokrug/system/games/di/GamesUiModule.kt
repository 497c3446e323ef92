/*
 * Declares abstract accessors for the game list and games load fragments, with no implementation
 * here.
 */
package drug.vokrug.system.games.di

import drug.vokrug.system.games.presentation.GameListFragment
import drug.vokrug.system.games.presentation.GamesLoadFragment

abstract class GamesUiModule {
    abstract fun getGameListFragment(): GameListFragment

    abstract fun getGamesLoadFragment(): GamesLoadFragment

}
