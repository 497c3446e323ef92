/*
 * Declares the ViewersListBottomSheetSubcomponent and its factory; bindAndroidInjectorFactory
 * binds that factory as the AndroidInjector.Factory through which the viewers list bottom sheet is
 * injected.
 */
package drug.vokrug.video.di;

import dagger.android.AndroidInjector;

public abstract class ViewersListBottomSheetModule_ContributeBottomSheet {
  private ViewersListBottomSheetModule_ContributeBottomSheet() {
  }

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(
      ViewersListBottomSheetSubcomponent.Factory builder);

  public interface ViewersListBottomSheetSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
