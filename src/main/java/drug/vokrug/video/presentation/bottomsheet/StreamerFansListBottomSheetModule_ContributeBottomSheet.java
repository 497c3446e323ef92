/*
 * Registers StreamerFansListBottomSheet with dagger.android. A nested subcomponent whose factory
 * builds its injector is bound here as the AndroidInjector.Factory.
 */
package drug.vokrug.video.presentation.bottomsheet;

import dagger.android.AndroidInjector;

public abstract class StreamerFansListBottomSheetModule_ContributeBottomSheet {
  /**
   * The private constructor keeps this holder from being created or extended outside the class.
   */
  private StreamerFansListBottomSheetModule_ContributeBottomSheet() {
  }

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(
      StreamerFansListBottomSheetSubcomponent.Factory builder);

  public interface StreamerFansListBottomSheetSubcomponent extends AndroidInjector<StreamerFansListBottomSheet> {
    interface Factory extends AndroidInjector.Factory<StreamerFansListBottomSheet> {
    }
  }
}
