package drug.vokrug.auth.dagger;

import zc.a_2;
import zc.b;

public abstract class AuthUiModule_ContributeStorageAccessBottomSheet {
  /**
   * With a private constructor and abstract class, this type never gets an instance anywhere.
   */
  private AuthUiModule_ContributeStorageAccessBottomSheet() {}

  public abstract a_2 bindAndroidInjectorFactory(
      AuthUiModule_ContributeStorageAccessBottomSheet.StorageAccessBottomSheetSubcomponent.Factory builder);

  public interface StorageAccessBottomSheetSubcomponent extends b {
    @Override
    void inject(Object instance);

    public interface Factory extends a_2 {
      @Override
      b create(Object instance);
    }
  }
}
