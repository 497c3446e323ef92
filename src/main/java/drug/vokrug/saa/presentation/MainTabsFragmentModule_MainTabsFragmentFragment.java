/*
 * Registers a Dagger subcomponent that can inject a MainTabsFragment, and makes its builder
 * reachable by the fragment's class.
 */
package drug.vokrug.saa.presentation;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = MainTabsFragmentModule_MainTabsFragmentFragment.MainTabsFragmentSubcomponent.class)
public abstract class MainTabsFragmentModule_MainTabsFragmentFragment {
  private MainTabsFragmentModule_MainTabsFragmentFragment() {}

  /**
   * Adds the subcomponent builder to the class-keyed map of injector factories under
   * MainTabsFragment, where a DispatchingAndroidInjector looks it up.
   */
  @Binds
  @ClassKey(MainTabsFragment.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MainTabsFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface MainTabsFragmentSubcomponent extends AndroidInjector<MainTabsFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MainTabsFragment> {}
  }
}
