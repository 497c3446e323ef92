/*
 * Declares the Dagger Android subcomponent and factory that inject a StorageAccessBottomSheet. The
 * abstract method binds that factory as a general AndroidInjector.Factory. The class cannot be
 * instantiated.
 */
package drug.vokrug.widget.chooseimages.di;

import dagger.android.AndroidInjector;
import drug.vokrug.widget.chooseimages.StorageAccessBottomSheet;

public abstract class StorageAccessBottomSheetModule_ProvideFragment {
  private StorageAccessBottomSheetModule_ProvideFragment() {}

  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      StorageAccessBottomSheetSubcomponent.Factory builder);

  public interface StorageAccessBottomSheetSubcomponent extends AndroidInjector<StorageAccessBottomSheet> {
    public interface Factory extends AndroidInjector.Factory<StorageAccessBottomSheet> {
    }
  }
}
