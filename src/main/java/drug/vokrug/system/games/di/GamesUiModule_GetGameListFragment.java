/*
 * Dagger Android binding that exposes the GameListFragment subcomponent factory as an
 * AndroidInjector.Factory. The private constructor keeps the class from being instantiated.
 */
package drug.vokrug.system.games.di;

import dagger.android.AndroidInjector;

public abstract class GamesUiModule_GetGameListFragment {
    private GamesUiModule_GetGameListFragment() {}

    public abstract AndroidInjector.Factory bindAndroidInjectorFactory(GameListFragmentSubcomponent.Factory factory);

    public interface GameListFragmentSubcomponent extends AndroidInjector {
        interface Factory extends AndroidInjector.Factory {}
    }
}
