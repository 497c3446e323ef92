/*
 * Declares a subcomponent whose injector fills in a ChooseMediaAlbumFragment, and maps that
 * subcomponent's factory to an AndroidInjector.Factory for the fragment.
 */
package drug.vokrug.uikit.bottomsheet.choosemedia.presentation;

import dagger.android.AndroidInjector;

public abstract class ChooseMediaAlbumFragmentModule_ContributeChooseMediaAlbumFragment {
  /**
   * Private constructor stops instantiation; the class only carries declarations.
   */
  private ChooseMediaAlbumFragmentModule_ContributeChooseMediaAlbumFragment() {
  }

  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ChooseMediaAlbumFragmentSubcomponent.Factory builder);

  public interface ChooseMediaAlbumFragmentSubcomponent extends AndroidInjector<ChooseMediaAlbumFragment> {
    interface Factory extends AndroidInjector.Factory<ChooseMediaAlbumFragment> {}
  }
}
