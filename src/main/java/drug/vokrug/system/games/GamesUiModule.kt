package drug.vokrug.system.games

import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Generates the injector that AndroidSupportInjection.inject uses for GamesLoadFragment.
 */
@Module
abstract class GamesUiModule {

    @ContributesAndroidInjector
    abstract fun getGamesLoadFragment(): GamesLoadFragment
}
