/*
 * Declares a subcomponent that injects a ChooseMediaRootFragment and maps its factory to that
 * fragment's AndroidInjector.Factory.
 */
package drug.vokrug.uikit.bottomsheet.choosemedia.presentation;

import dagger.android.AndroidInjector;

public abstract class ChooseMediaRootFragmentModule_ContributeChooseMediaRootFragment {
  /**
   * Private constructor: this class is never instantiated and holds only declarations.
   */
  private ChooseMediaRootFragmentModule_ContributeChooseMediaRootFragment() {
  }

  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ChooseMediaRootFragmentSubcomponent.Factory builder);

  public interface ChooseMediaRootFragmentSubcomponent extends AndroidInjector<ChooseMediaRootFragment> {
    interface Factory extends AndroidInjector.Factory<ChooseMediaRootFragment> {}
  }
}
