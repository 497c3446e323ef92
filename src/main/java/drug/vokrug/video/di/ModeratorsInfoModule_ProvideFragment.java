/*
 * Declares the ModeratorsInfoBottomSheetSubcomponent and its factory; bindAndroidInjectorFactory
 * binds that factory as the AndroidInjector.Factory used for the moderators info bottom sheet.
 */
package drug.vokrug.video.di;

import dagger.android.AndroidInjector;

public abstract class ModeratorsInfoModule_ProvideFragment {
  private ModeratorsInfoModule_ProvideFragment() {
  }

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(
      ModeratorsInfoBottomSheetSubcomponent.Factory builder);

  public interface ModeratorsInfoBottomSheetSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
