/*
 * Dagger Android binding that exposes the GamesLoadFragment subcomponent factory as an
 * AndroidInjector.Factory. The class holds declarations only, and its private constructor blocks
 * instantiation.
 */
package drug.vokrug.system.games.di;

import dagger.android.AndroidInjector;

public abstract class GamesUiModule_GetGamesLoadFragment {
    private GamesUiModule_GetGamesLoadFragment() {}

    public abstract AndroidInjector.Factory bindAndroidInjectorFactory(GamesLoadFragmentSubcomponent.Factory factory);

    public interface GamesLoadFragmentSubcomponent extends AndroidInjector {
        interface Factory extends AndroidInjector.Factory {
        }
    }
}
