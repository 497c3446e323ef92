/*
 * Hooks StreamViewerFansListBottomSheet into dagger.android injection. The nested subcomponent
 * factory is bound as an AndroidInjector.Factory, and the nested interface fixes the class it
 * injects.
 */
package drug.vokrug.video.presentation.bottomsheet;

import dagger.android.AndroidInjector;

public abstract class StreamViewerFansListBottomSheetModule_ContributeBottomSheet {
  /**
   * The private constructor stops this holder from being instantiated or subclassed from outside.
   */
  private StreamViewerFansListBottomSheetModule_ContributeBottomSheet() {
  }

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(
      StreamViewerFansListBottomSheetSubcomponent.Factory builder);

  public interface StreamViewerFansListBottomSheetSubcomponent extends AndroidInjector<StreamViewerFansListBottomSheet> {
    interface Factory extends AndroidInjector.Factory<StreamViewerFansListBottomSheet> {
    }
  }
}
