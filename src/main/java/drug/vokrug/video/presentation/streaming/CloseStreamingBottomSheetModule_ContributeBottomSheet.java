/*
 * Binds the injector factory for the close-streaming bottom sheet. The nested subcomponent injects
 * a given instance, and its Factory builds that injector from the same instance.
 */
package drug.vokrug.video.presentation.streaming;

import dagger.android.AndroidInjector;

public abstract class CloseStreamingBottomSheetModule_ContributeBottomSheet {

  private CloseStreamingBottomSheetModule_ContributeBottomSheet() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(
      CloseStreamingBottomSheetSubcomponent.Factory factory);

  public interface CloseStreamingBottomSheetSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
