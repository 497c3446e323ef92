/*
 * Declares a subcomponent that injects a ChooseMediaViewerFragment and maps its factory to the
 * AndroidInjector.Factory for that fragment.
 */
package drug.vokrug.uikit.bottomsheet.choosemedia.presentation;

import dagger.android.AndroidInjector;

public abstract class ChooseMediaViewerFragmentModule_ContributeChooseMediaViewerFragment {
  /**
   * Private constructor prevents instantiation; the class exists only for its declarations.
   */
  private ChooseMediaViewerFragmentModule_ContributeChooseMediaViewerFragment() {
  }

  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ChooseMediaViewerFragmentSubcomponent.Factory builder);

  public interface ChooseMediaViewerFragmentSubcomponent extends AndroidInjector<ChooseMediaViewerFragment> {
    interface Factory extends AndroidInjector.Factory<ChooseMediaViewerFragment> {}
  }
}
