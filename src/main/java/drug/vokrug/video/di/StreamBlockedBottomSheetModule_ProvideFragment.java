/*
 * Declares the StreamBlockedInfoBottomSheetSubcomponent and its factory;
 * bindAndroidInjectorFactory binds that factory as the AndroidInjector.Factory used to inject the
 * stream blocked info bottom sheet.
 */
package drug.vokrug.video.di;

import dagger.android.AndroidInjector;

public abstract class StreamBlockedBottomSheetModule_ProvideFragment {
  private StreamBlockedBottomSheetModule_ProvideFragment() {
  }

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(
      StreamBlockedInfoBottomSheetSubcomponent.Factory builder);

  public interface StreamBlockedInfoBottomSheetSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
