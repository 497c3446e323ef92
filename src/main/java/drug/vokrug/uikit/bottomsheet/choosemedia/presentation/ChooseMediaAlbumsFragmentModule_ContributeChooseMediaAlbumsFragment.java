/*
 * Declares a subcomponent that injects a ChooseMediaAlbumsFragment and maps its factory to the
 * AndroidInjector.Factory used for that fragment.
 */
package drug.vokrug.uikit.bottomsheet.choosemedia.presentation;

import dagger.android.AndroidInjector;

public abstract class ChooseMediaAlbumsFragmentModule_ContributeChooseMediaAlbumsFragment {
  /**
   * Private constructor: the class holds declarations only and is never instantiated.
   */
  private ChooseMediaAlbumsFragmentModule_ContributeChooseMediaAlbumsFragment() {
  }

  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ChooseMediaAlbumsFragmentSubcomponent.Factory builder);

  public interface ChooseMediaAlbumsFragmentSubcomponent extends AndroidInjector<ChooseMediaAlbumsFragment> {
    interface Factory extends AndroidInjector.Factory<ChooseMediaAlbumsFragment> {}
  }
}
