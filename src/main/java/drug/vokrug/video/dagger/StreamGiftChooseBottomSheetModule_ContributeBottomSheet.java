/*
 * Sets up injection for the gift choice bottom sheet: a subcomponent with inject(Object), its
 * Factory returning an AndroidInjector from create(Object), and an abstract binding of that
 * Factory to AndroidInjector.Factory.
 */
package drug.vokrug.video.dagger;

import dagger.android.AndroidInjector;

public abstract class StreamGiftChooseBottomSheetModule_ContributeBottomSheet {
  private StreamGiftChooseBottomSheetModule_ContributeBottomSheet() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(StreamGiftChooseBottomSheetSubcomponent.Factory builder);

  public interface StreamGiftChooseBottomSheetSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    public interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
