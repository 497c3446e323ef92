/*
 * Declares a Dagger subcomponent that injects GamesLoadFragment and binds its builder into the map
 * of injector factories under the GamesLoadFragment class key, so dagger-android can find that
 * factory from the fragment's class.
 */
package drug.vokrug.system.games;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = {
        GamesUiModule_GetGamesLoadFragment.GamesLoadFragmentSubcomponent.class
    }
)
public abstract class GamesUiModule_GetGamesLoadFragment {
  // The module holds only abstract bindings, and the private constructor keeps it from being
  // instantiated.
  private GamesUiModule_GetGamesLoadFragment() {}

  @Binds
  @ClassKey(GamesLoadFragment.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GamesLoadFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface GamesLoadFragmentSubcomponent extends AndroidInjector<GamesLoadFragment> {
    abstract class Builder extends AndroidInjector.Builder<GamesLoadFragment> {
    }
  }
}
